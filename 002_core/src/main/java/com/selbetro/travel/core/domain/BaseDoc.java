/*
 * Mapped superclass adding code, name and description columns to the audited BaseEntity fields.
 */
package com.selbetro.travel.core.domain;

import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * 带编码、名称和描述的实体基类。
 */
@Getter
@Setter
@MappedSuperclass
public class BaseDoc extends BaseEntity {

    private String code;

    private String name;

    private String description;
}
