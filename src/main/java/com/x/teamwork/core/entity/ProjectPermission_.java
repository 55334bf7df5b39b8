/*
 * Typed JPA metamodel for ProjectPermission: five string attributes that criteria queries can use
 * to filter permissions by project, role or target.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ProjectPermission.class)
public class ProjectPermission_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<ProjectPermission, String> id;
    public static volatile SingularAttribute<ProjectPermission, String> name;
    public static volatile SingularAttribute<ProjectPermission, String> projectId;
    public static volatile SingularAttribute<ProjectPermission, String> role;
    public static volatile SingularAttribute<ProjectPermission, String> targetId;
}
