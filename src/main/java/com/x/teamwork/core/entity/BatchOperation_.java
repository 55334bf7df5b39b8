/*
 * Declares the JPA static metamodel for BatchOperation, with one volatile SingularAttribute per
 * field, typed to match the entity and filled in by the persistence provider at runtime. Criteria
 * queries use these to name fields in a type-checked way, and SliceJpaObject_ supplies the
 * inherited attributes.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BatchOperation.class)
public class BatchOperation_ extends SliceJpaObject_ {

	public static volatile SingularAttribute<BatchOperation, String> optType;
	public static volatile SingularAttribute<BatchOperation, String> objType;
	public static volatile SingularAttribute<BatchOperation, String> bundle;
	public static volatile SingularAttribute<BatchOperation, String> oldInfo;
	public static volatile SingularAttribute<BatchOperation, String> description;
	public static volatile SingularAttribute<BatchOperation, Integer> errorCount;
	public static volatile SingularAttribute<BatchOperation, Boolean> isRunning;
	public static volatile SingularAttribute<BatchOperation, String> id;
}
