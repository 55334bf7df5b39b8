/*
 * Static JPA metamodel for ChatContent, giving typed id and content attributes that criteria
 * queries use instead of string names.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ChatContent.class)
public class ChatContent_ extends SliceJpaObject_ {
	public static volatile SingularAttribute<ChatContent, String> id;
	public static volatile SingularAttribute<ChatContent, String> content;
}
