/*
 * Persists a project template through JPA, with OpenJPA's PersistenceCapable contract written out
 * beside the mapped fields. Public getters and setters never touch fields directly. They call
 * static pcGet/pcSet helpers, which use the raw field when the object is unmanaged and otherwise
 * report the read or change to the attached StateManager. The state manager moves values in and
 * out by absolute field number through pcReplaceField and pcProvideField, where each number is the
 * inherited field count plus a local index. Local indexes follow the order of pcFieldNames in the
 * static initializer, which registers the class with PCRegistry when it loads.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.persistence.jdbc.ContainerTable;
import org.apache.openjpa.persistence.jdbc.ElementColumn;
import org.apache.openjpa.persistence.jdbc.ElementIndex;
import org.apache.openjpa.persistence.jdbc.Index;
import org.apache.openjpa.persistence.jdbc.OrderColumn;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * Rows go to TEW2_PROJECTTEMPLATE. The unique constraint combines xid with xcreateTime,
 * xupdateTime and xsequence, none of which is mapped by a field in this class.
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = ProjectTemplate.TABLE, uniqueConstraints = {
		@UniqueConstraint(name = ProjectTemplate.TABLE + "_DUC", columnNames = { "xid",
				"xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ProjectTemplate extends SliceJpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 3856138316794473794L;
	public static final String TABLE = "TEW2_PROJECTTEMPLATE";

	public ProjectTemplate() {

	}

	// Gets a fresh value from createId() on every construction, including the prototype built in
	// the static initializer. pcNewInstance with pcForceCopy sets it to null again.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	private String id = createId();

	public static final String title_FIELDNAME = "title";
	@FieldDescribe("模板名称")
	@Column(length = 255, name = "xtitle")
	@Index(name = TABLE + "_" + title_FIELDNAME)
	private String title;

	public static final String order_FIELDNAME = "order";
	@FieldDescribe("排序号")
	@Column(name = "xorder")
	private Integer order;

	public static final String type_FIELDNAME = "type";
	@FieldDescribe("模板类型")
	@Column(length = 255, name = "xtype")
	@Index(name = TABLE + "_" + type_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String type;

	public static final String icon_FIELDNAME = "icon";
	@FieldDescribe("图标文件ID")
	@Column(length = JpaObject.length_64B, name = "xicon")
	@CheckPersist(allowEmpty = true)
	private String icon = null;

	public static final String description_FIELDNAME = "description";
	@FieldDescribe("描述")
	@Column(length = 255, name = "xdescription")
	@Index(name = TABLE + "_" + description_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String description;

	public static final String owner_FIELDNAME = "owner";
	@FieldDescribe("创建者")
	@Column(length = 255, name = "xowner")
	@Index(name = TABLE + "_" + owner_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String owner;

	public static final String taskList_FIELDNAME = "taskList";
	// Kept as an element collection in its own container table, one row per string. xorderColumn
	// holds each element's position, so list order is kept. The collection is fetched eagerly.
	@FieldDescribe("默认永道")
	@ElementColumn(length = 255, name = "xtaskList")
	@ElementIndex(name = TABLE + "_" + taskList_FIELDNAME + "_element")
	@ContainerTable(name = TABLE + "_" + taskList_FIELDNAME, joinIndex = @Index(name = TABLE + "_" + taskList_FIELDNAME
			+ "_join"))
	@OrderColumn(name = "xorderColumn")
	@PersistentCollection(fetch = FetchType.EAGER)
	@CheckPersist(allowEmpty = true)
	private List<String> taskList;

	public static final String deleted_FIELDNAME = "deleted";
	// Defaults to false for new objects, but pcClearFields sets it to null like every other field.
	@FieldDescribe("是否已经删除")
	@Column(name = "xdeleted")
	@Index(name = TABLE + "_" + deleted_FIELDNAME)
	private Boolean deleted = false;

	public void onPersist() throws Exception {

	}

	// Every accessor delegates to its pc helper so that managed instances report reads and writes
	// to the state manager. Assigning a field directly would skip that tracking.
	public String getId() {
		return pcGetid(this);
	}

	public void setId(String id) {
		pcSetid(this, id);
	}

	public String getTitle() {
		return pcGettitle(this);
	}

	public void setTitle(String title) {
		pcSettitle(this, title);
	}

	public Integer getOrder() {
		return pcGetorder(this);
	}

	public void setOrder(Integer order) {
		pcSetorder(this, order);
	}

	public Boolean getDeleted() {
		return pcGetdeleted(this);
	}

	public void setDeleted(Boolean deleted) {
		pcSetdeleted(this, deleted);
	}

	public String getType() {
		return pcGettype(this);
	}

	public void setType(String type) {
		pcSettype(this, type);
	}

	public String getIcon() {
		return pcGeticon(this);
	}

	public void setIcon(String icon) {
		pcSeticon(this, icon);
	}

	public String getDescription() {
		return pcGetdescription(this);
	}

	public void setDescription(String description) {
		pcSetdescription(this, description);
	}

	public List<String> getTaskList() {
		return pcGettaskList(this);
	}

	public void setTaskList(List<String> taskList) {
		pcSettaskList(this, taskList);
	}

	public String getOwner() {
		return pcGetowner(this);
	}

	public void setOwner(String owner) {
		pcSetowner(this, owner);
	}

	// 以下是持久化代码

	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	// Class objects cached lazily by the ternary lookups below; each one is resolved through
	// classForName on its first use.
	static Class sliceJpaObjectClass;
	static Class booleanClass;
	static Class stringClass;
	static Class integerClass;
	static Class listClass;
	static Class projectTemplateClass;
	// Number of persistent fields owned by SliceJpaObject. Absolute numbers below it belong to the
	// superclass, and the nine fields here follow it. For example, with a parent count of N, title
	// (local 7) is field N + 7.
	private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
	// Parallel arrays indexed by local field number. Entry i of names, types and flags must
	// describe the same field as case i in every switch below.
	private static String pcFieldNames[];
	private static Class pcFieldTypes[];
	private static byte pcFieldFlags[];

	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			// Turns a missing class into an Error, because the static initializer that calls this
			// cannot throw checked exceptions; class loading fails instead.
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	// Clears the superclass fields first, then each field here, including id and deleted despite
	// their initializers.
	protected void pcClearFields() {

		super.pcClearFields();
		this.deleted = null;
		this.description = null;
		this.icon = null;
		this.id = null;
		this.order = null;
		this.owner = null;
		this.taskList = null;
		this.title = null;
		this.type = null;
	}

	// Creates an instance bound to the given state manager. With pcForceCopy, the constructor
	// defaults (new id, deleted false) are wiped first. The id is then taken from pcCopyObjectId,
	// which is cast to StringId.
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopyObjectId, boolean pcForceCopy) {
		ProjectTemplate t = new ProjectTemplate();
		if (pcForceCopy) {
			t.pcClearFields();
		}
		t.pcStateManager = pcStateManager;
		t.pcCopyKeyFieldsFromObjectId(pcCopyObjectId);
		return t;
	}

	// Same as the overload above but without an object id, so id keeps its generated value unless
	// pcForceCopy cleared it.
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcForceCopy) {
		ProjectTemplate t = new ProjectTemplate();
		if (pcForceCopy) {
			t.pcClearFields();
		}
		t.pcStateManager = pcStateManager;
		return t;
	}

	protected static int pcGetManagedFieldCount() {
		// Nine is the length of pcFieldNames. Adding a persistent field means raising this count
		// and extending every switch and array together.
		return 9 + SliceJpaObject.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int fieldIdx) {
		// Converts the absolute number to a local one. A negative result means the field belongs
		// to the superclass, so the original number is passed up.
		fieldIdx -= pcInheritedFieldCount;
		if (fieldIdx < 0) {
			super.pcReplaceField(fieldIdx + pcInheritedFieldCount);
			return;
		}
		// Pulls each new value from the state manager, which is given the absolute number again.
		// Boolean, Integer and List values come through the object variant and need a cast.
		switch (fieldIdx) {
		// 属性
		case 0:
			this.deleted = (Boolean) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 1:
			this.description = this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 2:
			this.icon = this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;
		case 3:
			this.id = this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 4:
			this.order = (Integer) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 5:
			this.owner = this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 6:
			this.taskList = (List) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 7:
			this.title = this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;
		case 8:
			this.type = this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;

		}
		// Reached only for a local number of 9 or more, which no class in the chain owns.
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int fieldIds[]) {
		for (int j = 0; j < fieldIds.length; j++) {
			this.pcReplaceField(fieldIds[j]);
		}

	}

	// Mirror of pcReplaceField: hands the raw current value of one field to the state manager
	// without calling accessingField.
	public void pcProvideField(int fieldIdx) {
		fieldIdx -= pcInheritedFieldCount;
		if (fieldIdx < 0) {
			super.pcProvideField(fieldIdx + pcInheritedFieldCount);
			return;
		}
		switch (fieldIdx) {
		// 属性
		case 0:
			this.pcStateManager.providedObjectField(this, fieldIdx + pcInheritedFieldCount, this.deleted);
			return;
		case 1:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.description);
			return;
		case 2:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.icon);
			return;
		case 3:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.id);
			return;
		case 4:
			this.pcStateManager.providedObjectField(this, fieldIdx + pcInheritedFieldCount, this.order);
			return;
		case 5:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.owner);
			return;
		case 6:
			this.pcStateManager.providedObjectField(this, fieldIdx + pcInheritedFieldCount, this.taskList);
			return;
		case 7:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.title);
			return;
		case 8:
			this.pcStateManager.providedStringField(this, fieldIdx + pcInheritedFieldCount, this.type);
			return;

		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int fieldIds[]) {
		for (int j = 0; j < fieldIds.length; j++) {
			this.pcProvideField(fieldIds[j]);
		}

	}

	// Copies the raw value from another instance by reference. For taskList, both objects end up
	// sharing the same List.
	protected void pcCopyField(ProjectTemplate template, int fieldIdx) {
		fieldIdx -= pcInheritedFieldCount;
		if (fieldIdx < 0) {
			super.pcCopyField(template, fieldIdx + pcInheritedFieldCount);
			return;
		}
		switch (fieldIdx) {
		// 属性
		case 0:
			this.deleted = template.deleted;
			return;
		case 1:
			this.description = template.description;
			return;
		case 2:
			this.icon = template.icon;
			return;
		case 3:
			this.id = template.id;
			return;
		case 4:
			this.order = template.order;
			return;
		case 5:
			this.owner = template.owner;
			return;
		case 6:
			this.taskList = template.taskList;
			return;
		case 7:
			this.title = template.title;
			return;
		case 8:
			this.type = template.type;
			return;

		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object template, int fieldIds[]) {
		ProjectTemplate t = (ProjectTemplate) template;
		// Both instances must be bound to the same state manager, and that manager must not be
		// null. Otherwise the copy is refused before any field changes.
		if (t.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int j = 0; j < fieldIds.length; j++) {
			pcCopyField(t, fieldIds[j]);
		}

	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
		super.pcCopyKeyFieldsFromObjectId(fieldconsumer, obj);
		StringId oid = (StringId) obj;
		// Hands the key to the consumer as field pcInheritedFieldCount + 3, the absolute number of
		// id.
		fieldconsumer.storeStringField(pcInheritedFieldCount + 3, oid.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		super.pcCopyKeyFieldsFromObjectId(obj);
		StringId oid = (StringId) obj;
		// Assigns id directly rather than through pcSetid, so no change is reported to the state
		// manager.
		this.id = oid.getId();
	}

	public Object pcNewObjectIdInstance(Object obj) {
		// Builds a StringId for this class from the given string. The Class object is looked up
		// once and then kept in projectTemplateClass.
		return new StringId(projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				(String) obj);
	}

	public Object pcNewObjectIdInstance() {
		// Reads the id field directly; with a null id, the StringId holds null.
		return new StringId(projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				this.id);
	}

	private static final Boolean pcGetdeleted(ProjectTemplate template) {
		// Unmanaged objects read the field directly. Managed ones first call accessingField, which
		// lets the state manager load the value before it is returned. The other pcGet helpers
		// follow this pattern with their own local index.
		if (template.pcStateManager == null) {
			return template.deleted;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 0);
			return template.deleted;
		}
	}

	private static final void pcSetdeleted(ProjectTemplate template, Boolean newObject) {
		if (template.pcStateManager == null) {
			template.deleted = newObject;
		} else {
			// Gives the old and new value to the state manager, which stores the value and records
			// the change. The field is not written here when managed.
			template.pcStateManager.settingObjectField(template, pcInheritedFieldCount + 0, template.deleted,
					newObject, 0);
		}
	}

	private static final String pcGetdescription(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.description;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 1);
			return template.description;
		}
	}

	private static final void pcSetdescription(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.description = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 1,
					template.description, newString, 0);
		}
	}

	private static final String pcGeticon(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.icon;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 2);
			return template.icon;
		}
	}

	private static final void pcSeticon(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.icon = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 2, template.icon,
					newString, 0);
		}
	}

	private static final String pcGetid(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.id;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 3);
			return template.id;
		}
	}

	private static final void pcSetid(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.id = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 3, template.id,
					newString, 0);
		}
	}

	private static final Integer pcGetorder(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.order;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 4);
			return template.order;
		}
	}

	private static final void pcSetorder(ProjectTemplate template, Integer newObject) {
		if (template.pcStateManager == null) {
			template.order = newObject;
		} else {
			template.pcStateManager.settingObjectField(template, pcInheritedFieldCount + 4, template.order,
					newObject, 0);
		}
	}

	private static final String pcGetowner(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.owner;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 5);
			return template.owner;
		}
	}

	private static final void pcSetowner(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.owner = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 5, template.owner,
					newString, 0);
		}
	}

	// Returns the List held in the field itself, so changes a caller makes to it act on this
	// object's collection.
	private static final List pcGettaskList(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.taskList;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 6);
			return template.taskList;
		}
	}

	private static final void pcSettaskList(ProjectTemplate template, List newObject) {
		if (template.pcStateManager == null) {
			template.taskList = newObject;
		} else {
			template.pcStateManager.settingObjectField(template, pcInheritedFieldCount + 6, template.taskList,
					newObject, 0);
		}
	}

	private static final String pcGettitle(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.title;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 7);
			return template.title;
		}
	}

	private static final void pcSettitle(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.title = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 7, template.title,
					newString, 0);
		}
	}

	private static final String pcGettype(ProjectTemplate template) {
		if (template.pcStateManager == null) {
			return template.type;
		} else {
			template.pcStateManager.accessingField(pcInheritedFieldCount + 8);
			return template.type;
		}
	}

	private static final void pcSettype(ProjectTemplate template, String newString) {
		if (template.pcStateManager == null) {
			template.type = newString;
		} else {
			template.pcStateManager.settingStringField(template, pcInheritedFieldCount + 8, template.type,
					newString, 0);
		}
	}

	static {
		// This order fixes the local field numbers, alphabetically rather than by declaration:
		// deleted is 0, id is 3, taskList is 6 and type is 8.
		pcFieldNames = (new String[] { "deleted", "description", "icon", "id", "order", "owner", "taskList",
				"title", "type" });
		// Types must line up with the names above. After the first classForName call for a name,
		// each lookup reuses the cached Class.
		pcFieldTypes = (new Class[] { booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				listClass != null ? listClass : (listClass = classForName("java.util.List")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
				stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
		pcFieldFlags = (new byte[] { 26, 26, 26, 26, 26, 26, 10, 26, 26 });
		// Registers the metadata, the superclass, the alias ProjectTemplate and a prototype
		// instance. Building that prototype runs the constructor, and with it createId(), during
		// class loading.
		PCRegistry.register(
				projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				(sliceJpaObjectClass != null ? sliceJpaObjectClass : (sliceJpaObjectClass = classForName("com.x.base.core.entity.SliceJpaObject"))),
				"ProjectTemplate", new ProjectTemplate());
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Checks pcSerializing before the default fields are written. The detached state is
		// cleared only after writing, and only when that check returned true.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Sets the DESERIALIZED detached-state marker before the fields are read back.
		pcSetDetachedState(DESERIALIZED);
		in.defaultReadObject();
	}

}
