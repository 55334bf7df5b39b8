package com.x.base.core.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a persistent field that JpaObject checks before every insert and update. With allowEmpty
 * false, a null value, an empty string or an empty collection is refused.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckPersist {

	/**
	 * Has no default, so every use must state it. With true, the field is never refused.
	 */
	boolean allowEmpty();
}
