/*
 * Declares the JPA static metamodel for ProjectTemplate, typed attribute handles for criteria
 * queries. The JPA provider fills these static fields at runtime, so they are null until the
 * persistence unit is set up.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ProjectTemplate.class)
public class ProjectTemplate_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<ProjectTemplate, String> id;
	public static volatile SingularAttribute<ProjectTemplate, String> title;
	public static volatile SingularAttribute<ProjectTemplate, Integer> order;
	public static volatile SingularAttribute<ProjectTemplate, Boolean> deleted;
	public static volatile SingularAttribute<ProjectTemplate, String> type;
	public static volatile SingularAttribute<ProjectTemplate, String> icon;
	public static volatile SingularAttribute<ProjectTemplate, String> description;
	/**
	 * A ListAttribute rather than a SingularAttribute, matching the ordered element collection.
	 */
	public static volatile ListAttribute<ProjectTemplate, String> taskList;
	public static volatile SingularAttribute<ProjectTemplate, String> owner;
}
