package com.x.base.core.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes how the container treats an entity: the batch size of a dump, the kind of data and the
 * strength of its references.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContainerEntity {

	/**
	 * Rows per dump batch; 1000 unless given.
	 */
	int dumpSize() default 1000;

	/**
	 * Each enum has a single constant, so the defaults are the only possible values.
	 */
	Type type() default Type.content;

	Reference reference() default Reference.strong;

	enum Type {
		content
	}

	enum Reference {
		strong
	}
}
