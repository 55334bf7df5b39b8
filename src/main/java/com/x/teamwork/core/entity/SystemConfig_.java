/*
 * A static JPA metamodel for SystemConfig. The persistence provider populates these volatile
 * attributes at startup, and criteria queries use them to name SystemConfig fields with checked
 * types instead of strings.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SystemConfig.class)
public class SystemConfig_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<SystemConfig, String> configCode;
	public static volatile SingularAttribute<SystemConfig, String> configName;
	public static volatile SingularAttribute<SystemConfig, String> configValue;
	public static volatile SingularAttribute<SystemConfig, String> description;
	public static volatile SingularAttribute<SystemConfig, String> id;
	/**
	 * isMultiple and isLob are typed Boolean, so predicates on them compare against Boolean
	 * values.
	 */
	public static volatile SingularAttribute<SystemConfig, Boolean> isMultiple;
	/**
	 * orderNumber is typed Integer, which lets criteria queries sort or compare on it numerically.
	 */
	public static volatile SingularAttribute<SystemConfig, Integer> orderNumber;
	public static volatile SingularAttribute<SystemConfig, String> selectContent;
	public static volatile SingularAttribute<SystemConfig, String> valueType;
	public static volatile SingularAttribute<SystemConfig, Boolean> isLob;

}
