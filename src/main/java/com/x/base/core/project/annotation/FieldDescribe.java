/*
 * Runtime-visible field annotation carrying one free-text description, as the entities attach to
 * each persistent field.
 */
package com.x.base.core.project.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A readable description of a field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldDescribe {

	String value();
}
