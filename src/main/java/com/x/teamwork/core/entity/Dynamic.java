/*
 * Maps one activity entry about a teamwork project or task onto table TEW2_DYNAMIC: who acted,
 * which kind of action and object, when, and the project and task titles. All fields accept empty
 * values in JpaObject's check and onPersist derives nothing, so whatever the caller sets is stored
 * as is, with only the shared columns filled at save time. The key is generated when the object is
 * built, and bundle, objectType, operator, optType, projectId, target and taskId each get an index
 * named TEW2_DYNAMIC_ plus the field name.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.apache.openjpa.persistence.jdbc.Index;

/**
 * 项目与任务的动态信息。详细内容存放在同一 id 的 DynamicDetail 里。
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = Dynamic.TABLE, uniqueConstraints = { @UniqueConstraint(name = Dynamic.TABLE + "_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Dynamic extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	// Prefix of every index name in this class.
	public static final String TABLE = "TEW2_DYNAMIC";

	// Empty, so optTime and dateTimeStr are never filled or matched up at save time; callers set
	// both.
	@Override
	public void onPersist() throws Exception {
	}

	// Generated in the initializer, so the key exists before the first save, when prePersist
	// appends it to sequence.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + JpaObject.id_FIELDNAME)
	private String id = createId();

	public String getId() {
		return id;
	}

	// Changing the id after the first save leaves sequence holding the old one.
	public void setId(String id) {
		this.id = id;
	}

	// Indexed in a 255-character column, wider than the 64 used for projectId and taskId.
	public static final String bundle_FIELDNAME = "bundle";
	@FieldDescribe("绑定的ID")
	@Column(length = 255, name = ColumnNamePrefix + bundle_FIELDNAME)
	@Index(name = TABLE + "_" + bundle_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String bundle;

	public String getBundle() {
		return bundle;
	}

	public void setBundle(String bundle) {
		this.bundle = bundle;
	}

	// Summary text capped at 255 characters by the column; nothing here checks the length.
	public static final String content_FIELDNAME = "content";
	@FieldDescribe("内容概要")
	@Column(length = 255, name = ColumnNamePrefix + content_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	// Free text in a 32-character column, held apart from optTime; nothing in this class derives
	// one from the other.
	public static final String dateTimeStr_FIELDNAME = "dateTimeStr";
	@FieldDescribe("操作时间文字")
	@Column(length = 32, name = ColumnNamePrefix + dateTimeStr_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String dateTimeStr;

	public String getDateTimeStr() {
		return dateTimeStr;
	}

	public void setDateTimeStr(String dateTimeStr) {
		this.dateTimeStr = dateTimeStr;
	}

	public static final String description_FIELDNAME = "description";
	@FieldDescribe("说明备注")
	@Column(length = 255, name = ColumnNamePrefix + description_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String description;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	// 32-character indexed column, the same width as optType.
	public static final String objectType_FIELDNAME = "objectType";
	@FieldDescribe("对象类别")
	@Column(length = 32, name = ColumnNamePrefix + objectType_FIELDNAME)
	@Index(name = TABLE + "_" + objectType_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String objectType;

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	// Indexed, 255 characters wide.
	public static final String operator_FIELDNAME = "operator";
	@FieldDescribe("操作者")
	@Column(length = 255, name = ColumnNamePrefix + operator_FIELDNAME)
	@Index(name = TABLE + "_" + operator_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String operator;

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	// Full timestamp, independent of createTime and updateTime, which prePersist sets on its own.
	public static final String optTime_FIELDNAME = "optTime";
	@FieldDescribe("操作时间")
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = ColumnNamePrefix + optTime_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Date optTime;

	public Date getOptTime() {
		return optTime;
	}

	public void setOptTime(Date optTime) {
		this.optTime = optTime;
	}

	public static final String optType_FIELDNAME = "optType";
	// 32-character indexed column; values are stored as given, with no check against a fixed set.
	@FieldDescribe("操作类别")
	@Column(length = 32, name = ColumnNamePrefix + optType_FIELDNAME)
	@Index(name = TABLE + "_" + optType_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String optType;

	public String getOptType() {
		return optType;
	}

	public void setOptType(String optType) {
		this.optType = optType;
	}

	// Boolean object, so null is stored as a third state alongside true and false.
	public static final String personal_FIELDNAME = "personal";
	@FieldDescribe("是否为个人动态")
	@Column(name = ColumnNamePrefix + personal_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean personal;

	public Boolean getPersonal() {
		return personal;
	}

	public void setPersonal(Boolean personal) {
		this.personal = personal;
	}

	// 64-character indexed column, like taskId.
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

	// Stored beside projectId; nothing here keeps it matched to the project.
	public static final String projectTitle_FIELDNAME = "projectTitle";
	@FieldDescribe("所属项目标题")
	@Column(length = 255, name = ColumnNamePrefix + projectTitle_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String projectTitle;

	public String getProjectTitle() {
		return projectTitle;
	}

	public void setProjectTitle(String projectTitle) {
		this.projectTitle = projectTitle;
	}

	// Indexed like operator, 255 characters wide.
	public static final String target_FIELDNAME = "target";
	@FieldDescribe("操作对象")
	@Column(length = 255, name = ColumnNamePrefix + target_FIELDNAME)
	@Index(name = TABLE + "_" + target_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String target;

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public static final String taskId_FIELDNAME = "taskId";
	@FieldDescribe("工作任务ID")
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + taskId_FIELDNAME)
	@Index(name = TABLE + "_" + taskId_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String taskId;

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	// Stored beside taskId, with no more linkage than projectTitle has to projectId.
	public static final String taskTitle_FIELDNAME = "taskTitle";
	@FieldDescribe("工作任务标题")
	@Column(length = 255, name = ColumnNamePrefix + taskTitle_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String taskTitle;

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}

	// Title of the entry itself, separate from taskTitle and projectTitle.
	public static final String title_FIELDNAME = "title";
	@FieldDescribe("标题")
	@Column(length = 255, name = ColumnNamePrefix + title_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	// Plain 255-character column, not indexed, and not checked for form.
	public static final String viewUrl_FIELDNAME = "viewUrl";
	@FieldDescribe("查看地址")
	@Column(length = 255, name = ColumnNamePrefix + viewUrl_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String viewUrl;

	public String getViewUrl() {
		return viewUrl;
	}

	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}
}
