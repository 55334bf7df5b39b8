/*
 * Static JPA metamodel for TaskListRele, whose attributes the persistence provider fills in at
 * runtime so criteria queries can refer to entity fields with checked types.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(TaskListRele.class)
public class TaskListRele_ extends SliceJpaObject_ {

	/**
	 * Each attribute's name and type must match the entity field it stands for.
	 */
	public static volatile SingularAttribute<TaskListRele, String> id;
	public static volatile SingularAttribute<TaskListRele, Integer> order;
	public static volatile SingularAttribute<TaskListRele, String> project;
	public static volatile SingularAttribute<TaskListRele, String> taskGroupId;
	public static volatile SingularAttribute<TaskListRele, String> taskId;
	public static volatile SingularAttribute<TaskListRele, String> taskListId;

}
