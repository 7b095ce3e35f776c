/*
 * Entity adding a many-to-one link to Brand on top of the BaseDoc columns.
 */
package com.selbetro.travel.example;

import com.selbetro.travel.core.domain.BaseDoc;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
public class Series extends BaseDoc {

    @ManyToOne
    private Brand brand;
}
