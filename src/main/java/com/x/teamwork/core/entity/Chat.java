/*
 * Maps one chat message tied to a teamwork task and project onto table TEW2_CHAT, with its key
 * generated when the object is built. Every field carries allowEmpty = true, so JpaObject's
 * save-time check refuses none of them, and the empty onPersist derives nothing, leaving
 * prePersist to fill only the shared columns. Each column is named x plus its *_FIELDNAME
 * constant, and the getters and setters here read and write the fields directly.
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
 * 任务聊天信息。较长的内容存放在同一 id 的 ChatContent 里。
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = Chat.TABLE, uniqueConstraints = { @UniqueConstraint(name = Chat.TABLE + "_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Chat extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	// Index names are built from it, e.g. TEW2_CHAT_taskId.
	public static final String TABLE = "TEW2_CHAT";

	// Empty, so a save only gets the shared columns filled and the checks, which every field here
	// passes.
	@Override
	public void onPersist() throws Exception {
	}

	// Set from createId in the initializer, so the key exists before the first save, as prePersist
	// needs when it builds sequence; the 36 characters fit the 64-character column.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + JpaObject.id_FIELDNAME)
	private String id = createId();

	public String getId() {
		return id;
	}

	// A new id after the first save leaves sequence still built from the old one.
	public void setId(String id) {
		this.id = id;
	}

	// Indexed as TEW2_CHAT_taskId; 64 characters, the same width as the id column.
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

	// Stored beside taskId; nothing in this class keeps the two in step.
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

	// Indexed, in a 255-character column rather than the 64 used for ids.
	public static final String target_FIELDNAME = "target";
	@FieldDescribe("消息对象")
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

	// Indexed like target; any text up to 255 characters is accepted.
	public static final String sender_FIELDNAME = "sender";
	@FieldDescribe("发送者")
	@Column(length = 255, name = ColumnNamePrefix + sender_FIELDNAME)
	@Index(name = TABLE + "_" + sender_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String sender;

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	// Boolean object, so null is a third state the check lets through.
	public static final String isFile_FIELDNAME = "isFile";
	@FieldDescribe("是否为文件")
	@Column(name = ColumnNamePrefix + isFile_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean isFile;

	public Boolean getIsFile() {
		return isFile;
	}

	public void setIsFile(Boolean isFile) {
		this.isFile = isFile;
	}

	public static final String fileId_FIELDNAME = "fileId";
	@FieldDescribe("文件ID")
	@Column(name = ColumnNamePrefix + fileId_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean fileId;

	public Boolean getFileId() {
		return fileId;
	}

	public void setFileId(Boolean fileId) {
		this.fileId = fileId;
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

	// At most 255 characters in the column; nothing in this class checks the length or sets isLob.
	public static final String content_FIELDNAME = "content";
	@FieldDescribe("消息内容")
	@Column(length = 255, name = ColumnNamePrefix + content_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	// Null, false and true are all stored as given.
	public static final String deleted_FIELDNAME = "deleted";
	@FieldDescribe("是否已经删除")
	@Column(name = ColumnNamePrefix + deleted_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean deleted;

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	// Only a flag here; nothing in this class moves content in or out of ChatContent.
	public static final String isLob_FIELDNAME = "isLob";
	@FieldDescribe("内容是否存放在 ChatContent 里")
	@Column(name = ColumnNamePrefix + isLob_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean isLob;

	public Boolean getIsLob() {
		return isLob;
	}

	public void setIsLob(Boolean isLob) {
		this.isLob = isLob;
	}
}
