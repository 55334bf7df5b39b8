/*
 * Static JPA metamodel for Chat, with one typed handle per persisted attribute, so criteria
 * queries can refer to fields without string names. The persistence provider assigns these static
 * fields when it starts.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Chat.class)
public class Chat_ extends SliceJpaObject_ {
	/**
	 * Each handle stays null until the provider initialises the metamodel, so use it only after
	 * the persistence unit is running.
	 */
	public static volatile SingularAttribute<Chat, String> id;
	public static volatile SingularAttribute<Chat, String> taskId;
	public static volatile SingularAttribute<Chat, String> taskTitle;
	public static volatile SingularAttribute<Chat, String> projectId;
	public static volatile SingularAttribute<Chat, String> projectTitle;
	public static volatile SingularAttribute<Chat, String> target;
	public static volatile SingularAttribute<Chat, String> sender;
	public static volatile SingularAttribute<Chat, Boolean> isFile;
	public static volatile SingularAttribute<Chat, Boolean> fileId;
	public static volatile SingularAttribute<Chat, String> description;
	public static volatile SingularAttribute<Chat, String> content;
	public static volatile SingularAttribute<Chat, Boolean> deleted;
	public static volatile SingularAttribute<Chat, Boolean> isLob;
}
