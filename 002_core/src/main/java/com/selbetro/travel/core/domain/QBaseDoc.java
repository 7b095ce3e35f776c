/*
 * Querydsl path model of BaseDoc for building typed predicates and sorts. Code, description and
 * name are its own string paths. Id, version and the audit fields are taken from a QBaseEntity
 * built over this same root, so both names point at one property.
 */
package com.selbetro.travel.core.domain;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;

import java.util.Date;

/**
 * QBaseDoc is a Querydsl query type for BaseDoc
 */
public class QBaseDoc extends EntityPathBase<BaseDoc> {

    private static final long serialVersionUID = -123840169L;

    /**
     * Shared default instance whose query variable is "baseDoc".
     */
    public static final QBaseDoc baseDoc = new QBaseDoc("baseDoc");

    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath code = createString("code");

    public final StringPath createBy = _super.createBy;

    public final DateTimePath<Date> createDate = _super.createDate;

    public final StringPath description = createString("description");

    //inherited
    public final NumberPath<Long> id = _super.id;

    public final StringPath lastModifiedBy = _super.lastModifiedBy;

    public final DateTimePath<Date> lastModifiedDate = _super.lastModifiedDate;

    public final StringPath name = createString("name");

    //inherited
    public final NumberPath<Integer> version = _super.version;

    public QBaseDoc(String variable) {
        super(BaseDoc.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path, such as one for a BaseDoc subclass.
     */
    public QBaseDoc(Path<? extends BaseDoc> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBaseDoc(PathMetadata metadata) {
        super(BaseDoc.class, metadata);
    }

}
