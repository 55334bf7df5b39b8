/*
 * Typed JPA metamodel for ProjectGroupRele, so criteria queries can refer to groupId, id and
 * projectId as checked attributes rather than strings.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ProjectGroupRele.class)
public class ProjectGroupRele_ extends SliceJpaObject_ {
    /**
     * Like the other attributes, this is populated by the JPA provider at startup.
     */
    public static volatile SingularAttribute<ProjectGroupRele, String> groupId;
    public static volatile SingularAttribute<ProjectGroupRele, String> id;
    public static volatile SingularAttribute<ProjectGroupRele, String> projectId;
}
