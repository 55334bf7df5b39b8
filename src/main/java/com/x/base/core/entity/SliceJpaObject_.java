package com.x.base.core.entity;

import javax.persistence.metamodel.StaticMetamodel;

/**
 * The metamodel superclass of every entity's static metamodel class. SliceJpaObject has no
 * attributes of its own.
 */
@StaticMetamodel(SliceJpaObject.class)
public class SliceJpaObject_ {
}
