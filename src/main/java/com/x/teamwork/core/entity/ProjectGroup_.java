/*
 * Typed JPA metamodel for ProjectGroup, exposing its string attributes and the Integer order for
 * criteria queries.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ProjectGroup.class)
public class ProjectGroup_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<ProjectGroup, String> creatorPerson;
    public static volatile SingularAttribute<ProjectGroup, String> id;
    public static volatile SingularAttribute<ProjectGroup, String> name;
    /**
     * The only non-string attribute, so sorting by it compares numbers rather than text.
     */
    public static volatile SingularAttribute<ProjectGroup, Integer> order;
    public static volatile SingularAttribute<ProjectGroup, String> owner;
}
