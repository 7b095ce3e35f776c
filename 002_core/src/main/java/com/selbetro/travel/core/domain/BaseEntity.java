/*
 * Mapped superclass holding the generated id, an optimistic-lock version and four audit fields.
 * Spring Data's AuditingEntityListener fills the audit fields when the entity is persisted and
 * updated.
 */
package com.selbetro.travel.core.domain;

import com.fasterxml.jackson.annotation.JsonFilter;

import java.util.Date;

import javax.persistence.EntityListeners;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.annotation.CreatedBy;
import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedBy;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.jpa.domain.support.AuditingEntityListener;

/**
 * 所有实体的基类：主键、乐观锁版本号和审计属性。
 * <p>
 * 带有 Jackson 过滤器 id，fetchProperties 才能过滤实体的输出。
 */
@Getter
@Setter
@MappedSuperclass
@EntityListeners(AuditingEntityListener.class)
@JsonFilter("fetchProperties")
public class BaseEntity {

    @Id
    @GeneratedValue
    private Long id;

    /**
     * JPA increments this on each update and refuses a write whose version no longer matches the
     * stored row.
     */
    @Version
    private Integer version;

    /**
     * Set by the auditing listener on first save. Both dates are stored as timestamps that include
     * the time of day.
     */
    @CreatedBy
    private String createBy;

    @CreatedDate
    @Temporal(TemporalType.TIMESTAMP)
    private Date createDate;

    @LastModifiedBy
    private String lastModifiedBy;

    @LastModifiedDate
    @Temporal(TemporalType.TIMESTAMP)
    private Date lastModifiedDate;
}
