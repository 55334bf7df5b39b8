/*
 * Stores one configuration entry in table TEW2_SYSTEMCONFIG: a name, a code, a value with its
 * type, the choices it may take and whether several may be chosen, plus an order number. All
 * fields accept empty values in JpaObject's check and onPersist derives nothing, so entries are
 * stored exactly as set. Only configCode is indexed, as TEW2_SYSTEMCONFIG_configCode, and nothing
 * here makes it unique, so two entries may share a code.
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
 * 系统配置项。较长的配置值存放在同一 id 的 SystemConfigLobValue 里。
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = SystemConfig.TABLE, uniqueConstraints = { @UniqueConstraint(name = SystemConfig.TABLE + "_DUC", columnNames = {
		"xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class SystemConfig extends SliceJpaObject {

	private static final long serialVersionUID = 3856138316794473794L;

	public static final String TABLE = "TEW2_SYSTEMCONFIG";

	// Empty, so configValue and isLob are not reconciled at save time.
	@Override
	public void onPersist() throws Exception {
	}

	// Generated in the initializer, so the key exists before prePersist appends it to sequence.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = ColumnNamePrefix + JpaObject.id_FIELDNAME)
	private String id = createId();

	public String getId() {
		return id;
	}

	// Changing the id after the first save leaves sequence built from the old one.
	public void setId(String id) {
		this.id = id;
	}

	public static final String configName_FIELDNAME = "configName";
	@FieldDescribe("配置名称")
	@Column(length = 255, name = ColumnNamePrefix + configName_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String configName;

	public String getConfigName() {
		return configName;
	}

	public void setConfigName(String configName) {
		this.configName = configName;
	}

	// The one indexed column in this class.
	public static final String configCode_FIELDNAME = "configCode";
	@FieldDescribe("配置编码")
	@Column(length = 255, name = ColumnNamePrefix + configCode_FIELDNAME)
	@Index(name = TABLE + "_" + configCode_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String configCode;

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	// At most 255 characters in the column; nothing in this class checks the length or sets isLob.
	public static final String configValue_FIELDNAME = "configValue";
	@FieldDescribe("配置值")
	@Column(length = 255, name = ColumnNamePrefix + configValue_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String configValue;

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	// 32-character column; the type is stored as text and nothing here checks configValue against
	// it.
	public static final String valueType_FIELDNAME = "valueType";
	@FieldDescribe("值类型")
	@Column(length = 32, name = ColumnNamePrefix + valueType_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String valueType;

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

	// Stored as one 255-character string; this class does not split or parse it.
	public static final String selectContent_FIELDNAME = "selectContent";
	@FieldDescribe("可选内容")
	@Column(length = 255, name = ColumnNamePrefix + selectContent_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String selectContent;

	public String getSelectContent() {
		return selectContent;
	}

	public void setSelectContent(String selectContent) {
		this.selectContent = selectContent;
	}

	// Boolean object; null is accepted as well as true and false.
	public static final String isMultiple_FIELDNAME = "isMultiple";
	@FieldDescribe("是否多选")
	@Column(name = ColumnNamePrefix + isMultiple_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Boolean isMultiple;

	public Boolean getIsMultiple() {
		return isMultiple;
	}

	public void setIsMultiple(Boolean isMultiple) {
		this.isMultiple = isMultiple;
	}

	// Integer object, so null is accepted; nothing here assigns a value or keeps numbers distinct.
	public static final String orderNumber_FIELDNAME = "orderNumber";
	@FieldDescribe("排序号")
	@Column(name = ColumnNamePrefix + orderNumber_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private Integer orderNumber;

	public Integer getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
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

	// Only a flag here; nothing in this class moves the value to or from SystemConfigLobValue.
	public static final String isLob_FIELDNAME = "isLob";
	@FieldDescribe("值是否存放在 SystemConfigLobValue 里")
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
