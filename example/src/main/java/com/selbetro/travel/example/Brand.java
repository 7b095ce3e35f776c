/*
 * JPA entity with only the inherited code, name, description and audit columns.
 */
package com.selbetro.travel.example;

import com.selbetro.travel.core.domain.BaseDoc;

import javax.persistence.Entity;

@Entity
public class Brand extends BaseDoc {
}
