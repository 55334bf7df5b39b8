/*
 * A static JPA metamodel for SystemConfigLobValue. The provider fills these attributes so that
 * criteria queries can refer to id and lobValue with type checking.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(SystemConfigLobValue.class)
public class SystemConfigLobValue_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<SystemConfigLobValue, String> id;
	public static volatile SingularAttribute<SystemConfigLobValue, String> lobValue;

}
