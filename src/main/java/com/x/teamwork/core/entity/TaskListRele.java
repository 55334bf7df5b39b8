/*
 * Persistent record tying one task to a task list and a task group inside a project, with an
 * optional sort number. The four string reference columns are indexed and, through CheckPersist,
 * may not be empty when saved, while the sort number may be null. The field name constants build
 * both the column names and the index names, so renaming one changes the schema.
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
 * The unique constraint lists its columns as fixed strings rather than through the field
 * constants, so any change to how columns are named has to be mirrored here by hand.
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = TaskListRele.TABLE, uniqueConstraints = { @UniqueConstraint(name = TaskListRele.TABLE + "_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class TaskListRele extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	public static final String TABLE = "TEW2_TASKLIST_RELE";

	// Left empty, so no field is filled in or adjusted here before the row is saved.
	@Override
	public void onPersist() throws Exception {
	}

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

	public static final String project_FIELDNAME = "project";
	@FieldDescribe("所属项目ID.")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + project_FIELDNAME)
	@Index(name = TABLE + "_" + project_FIELDNAME)
	@CheckPersist(allowEmpty = false)
	private String project;

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public static final String taskId_FIELDNAME = "taskId";
	@FieldDescribe("工作任务ID")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + taskId_FIELDNAME)
	@Index(name = TABLE + "_" + taskId_FIELDNAME)
	@CheckPersist(allowEmpty = false)
	private String taskId;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public static final String order_FIELDNAME = "order";
	@FieldDescribe("排序号")
	@Column(name = ColumnNamePrefix + order_FIELDNAME)
	private Integer order;

	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public static final String taskListId_FIELDNAME = "taskListId";
	@FieldDescribe("工作任务列表（泳道）ID")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + taskListId_FIELDNAME)
	@Index(name = TABLE + "_" + taskListId_FIELDNAME)
	@CheckPersist(allowEmpty = false)
	private String taskListId;

	public String getTaskListId() {
		return taskListId;
	}

	public void setTaskListId(String taskListId) {
		this.taskListId = taskListId;
	}

	public static final String taskGroupId_FIELDNAME = "taskGroupId";
	@FieldDescribe("工作任务组ID")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + taskGroupId_FIELDNAME)
	@Index(name = TABLE + "_" + taskGroupId_FIELDNAME)
	@CheckPersist(allowEmpty = false)
	private String taskGroupId;

	public String getTaskGroupId() {
		return taskGroupId;
	}

	public void setTaskGroupId(String taskGroupId) {
		this.taskGroupId = taskGroupId;
	}

}
