/*
 * Hand-built Querydsl type for the test entity Tagged, whose single collection property lets tests
 * reach a SetPath and its element path.
 */
package com.selbetro.travel.core.web;

import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.PathInits;
import com.querydsl.core.types.dsl.SetPath;

import java.util.Set;

/**
 * Query type of Tagged, an entity with a collection property.
 */
public class QTagged extends EntityPathBase<Tagged> {

    public static final QTagged tagged = new QTagged("tagged");

    /**
     * NumberPath is given as the element path class, so any() yields a numeric path over each Long
     * in the set.
     */
    public final SetPath<Long, NumberPath<Long>> ids = this.<Long, NumberPath<Long>>createSet("ids", Long.class, NumberPath.class, PathInits.DIRECT2);

    public QTagged(String variable) {
        super(Tagged.class, PathMetadataFactory.forVariable(variable));
    }
}

class Tagged {
    private Set<Long> ids;
}
