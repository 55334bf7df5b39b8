/*
 * Static JPA metamodel of Priority: one typed attribute per persistent field, filled in by the
 * persistence provider at runtime and used to write type-checked Criteria queries.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Priority.class)
public class Priority_ extends SliceJpaObject_ {
	public static volatile SingularAttribute<Priority, String> id;
	public static volatile SingularAttribute<Priority, String> priority;
	public static volatile SingularAttribute<Priority, Integer> order;
	public static volatile SingularAttribute<Priority, String> owner;
	public static volatile SingularAttribute<Priority, String> priorityColor;
}
