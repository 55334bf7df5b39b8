/*
 * JPA static metamodel for DynamicDetail that gives criteria queries typed handles to its content
 * and id attributes; the persistence provider fills these fields at runtime.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(DynamicDetail.class)
public class DynamicDetail_ extends SliceJpaObject_ {
	public static volatile SingularAttribute<DynamicDetail, String> content;
	public static volatile SingularAttribute<DynamicDetail, String> id;
}
