/*
 * JPA static metamodel for Dynamic that exposes one typed attribute handle per persistent field,
 * so criteria queries can refer to fields without string names. The provider fills these volatile
 * static fields when the persistence unit starts, so they stay null before then.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import java.util.Date;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Dynamic.class)
public class Dynamic_ extends SliceJpaObject_ {
	public static volatile SingularAttribute<Dynamic, String> bundle;
	public static volatile SingularAttribute<Dynamic, String> content;
	public static volatile SingularAttribute<Dynamic, String> dateTimeStr;
	public static volatile SingularAttribute<Dynamic, String> description;
	public static volatile SingularAttribute<Dynamic, String> id;
	public static volatile SingularAttribute<Dynamic, String> objectType;
	public static volatile SingularAttribute<Dynamic, String> operator;
	/**
	 * optTime is the only Date-typed attribute here, so date-range predicates on Dynamic go
	 * through it.
	 */
	public static volatile SingularAttribute<Dynamic, Date> optTime;
	public static volatile SingularAttribute<Dynamic, String> optType;
	/**
	 * Typed with the Boolean wrapper, so predicates on personal compare against Boolean values.
	 */
	public static volatile SingularAttribute<Dynamic, Boolean> personal;
	public static volatile SingularAttribute<Dynamic, String> projectId;
	public static volatile SingularAttribute<Dynamic, String> projectTitle;
	public static volatile SingularAttribute<Dynamic, String> target;
	public static volatile SingularAttribute<Dynamic, String> taskId;
	public static volatile SingularAttribute<Dynamic, String> taskTitle;
	public static volatile SingularAttribute<Dynamic, String> title;
	public static volatile SingularAttribute<Dynamic, String> viewUrl;
}
