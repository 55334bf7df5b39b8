/*
 * Stores one block of chat text as a JPA entity in table TEW2_CHATCONTENT, keyed by a string id
 * created when the object is constructed. The text is kept in a large-object column, so long
 * messages fit.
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * 聊天内容
 * 
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = "TEW2_CHATCONTENT", uniqueConstraints = @UniqueConstraint(name = "TEW2_CHATCONTENT_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }))
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ChatContent extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	private static final String TABLE = "TEW2_CHATCONTENT";

	// This hook is empty, so nothing is derived or checked here before saving and the content is
	// stored exactly as set.
	@Override
	public void onPersist() throws Exception {
	}

	/**
	 * ID
	 */
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	private String id = createId();

	public String getId() {
		return id;
	}

	// Replacing the generated id changes the primary key and must fit the id column's declared
	// length.
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 内容
	 */
	public static final String content_FIELDNAME = "content";
	// The persist check lets this be empty, and the 65536 column length bounds how much text is
	// stored.
	@FieldDescribe("内容")
	@Lob
	@CheckPersist(allowEmpty = true)
	@Column(length = 65536, name = "xcontent")
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
