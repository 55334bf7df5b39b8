/*
 * Records one role held by a person or organization in a teamwork project, in table
 * TEW2_PROJECTPERMISSION. Every field accepts empty values and onPersist derives nothing, so rows
 * are stored as given; the only unique constraint includes the generated id, so nothing here
 * prevents two rows for the same project and target.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.openjpa.persistence.jdbc.Index;

/**
 * 人员或组织（targetId）在项目中的角色。
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = ProjectPermission.TABLE, uniqueConstraints = { @UniqueConstraint(name = ProjectPermission.TABLE + "_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ProjectPermission extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	public static final String TABLE = "TEW2_PROJECTPERMISSION";

	// Empty, so nothing is derived before the checks, which every field passes.
	@Override
	public void onPersist() throws Exception {
	}

	// Generated in the initializer, so the key exists before prePersist builds sequence from it.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + JpaObject.id_FIELDNAME)
	private String id = createId();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	// Free text, not indexed, unlike the three fields below.
	public static final String name_FIELDNAME = "name";
	@FieldDescribe("名称")
	@Column(length = 255, name = ColumnNamePrefix + name_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static final String projectId_FIELDNAME = "projectId";
	@FieldDescribe("所属项目ID")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + projectId_FIELDNAME)
	@Index(name = TABLE + "_" + projectId_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String projectId;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	// 32-character indexed column; any text is accepted, with no check against a fixed list of
	// roles.
	public static final String role_FIELDNAME = "role";
	@FieldDescribe("角色")
	@Column(length = 32, name = ColumnNamePrefix + role_FIELDNAME)
	@Index(name = TABLE + "_" + role_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String role;

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	// 255 characters wide, wider than the 64 of projectId; indexed as
	// TEW2_PROJECTPERMISSION_targetId.
	public static final String targetId_FIELDNAME = "targetId";
	@FieldDescribe("人员或组织ID")
	@Column(length = 255, name = ColumnNamePrefix + targetId_FIELDNAME)
	@Index(name = TABLE + "_" + targetId_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String targetId;

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}
}
