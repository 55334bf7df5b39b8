package com.x.teamwork.core.entity;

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
 * Persistent project template. The unique constraint covers the id, create time, update time and
 * sequence columns together. TABLE_PER_CLASS gives this class its own table, TEW2_PROJECTTEMPLATE.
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

	// Every new instance gets an id from createId() during construction, including the instances
	// the persistence layer builds for itself.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = 64, name = "xid")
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
	@Column(length = 64, name = "xicon")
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
	// Stored in its own table, TEW2_PROJECTTEMPLATE_taskList, one row per element. xorderColumn
	// keeps the list order, and the list is loaded eagerly with the template.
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
	// Starts as false on new instances, but pcClearFields can set it back to null, so callers must
	// handle a null value.
	@FieldDescribe("是否已经删除")
	@Column(name = "xdeleted")
	@Index(name = TABLE + "_" + deleted_FIELDNAME)
	private Boolean deleted = false;

	public void onPersist() throws Exception {

	}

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

	static Class sliceJpaObjectClass;
	static Class booleanClass;
	static Class stringClass;
	static Class integerClass;
	static Class listClass;
	static Class projectTemplateClass;
	// Offset that turns this class's local field numbers 0..8 into absolute indices. For example,
	// if the superclass managed 2 fields, title (local 7) would be absolute 9. It is read from the
	// superclass when this class is first loaded, before the static block below runs.
	private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
	private static String pcFieldNames[];
	private static Class pcFieldTypes[];
	private static byte pcFieldFlags[];

	// Turns the checked ClassNotFoundException into an Error so this can be called inside field
	// initialisers and the static block.
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException classnotfoundexception) {
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	// Sets every field to null, inherited fields first. This undoes the constructor defaults (the
	// generated id and deleted = false) so they cannot slip into a forced copy.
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

	// Builds a blank managed instance and fills only the key field from the object id. pcForceCopy
	// clears the constructor defaults first.
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopyObjectId, boolean pcForceCopy) {
		ProjectTemplate t = new ProjectTemplate();
		if (pcForceCopy) {
			t.pcClearFields();
		}
		t.pcStateManager = pcStateManager;
		t.pcCopyKeyFieldsFromObjectId(pcCopyObjectId);
		return t;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcForceCopy) {
		ProjectTemplate t = new ProjectTemplate();
		if (pcForceCopy) {
			t.pcClearFields();
		}
		t.pcStateManager = pcStateManager;
		return t;
	}

	// Must equal the length of pcFieldNames below. Adding a field means changing this count, the
	// three arrays, every switch, and the accessor indices together.
	protected static int pcGetManagedFieldCount() {
		return 9 + SliceJpaObject.pcGetManagedFieldCount();
	}

	// Absolute index in, local index out. A negative result belongs to the superclass and is
	// passed on with the offset added back. A local index above 8 throws IllegalArgumentException.
	public void pcReplaceField(int fieldIdx) {
		fieldIdx -= pcInheritedFieldCount;
		if (fieldIdx < 0) {
			super.pcReplaceField(fieldIdx + pcInheritedFieldCount);
			return;
		}
		switch (fieldIdx) {
		// 属性
		case 0:
			// Case numbers follow the alphabetical order of pcFieldNames, not the order the fields
			// are declared in.
			this.deleted = (java.lang.Boolean) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 1:
			this.description = (java.lang.String) this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 2:
			this.icon = (java.lang.String) this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;
		case 3:
			this.id = (java.lang.String) this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 4:
			this.order = (java.lang.Integer) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 5:
			this.owner = (java.lang.String) this.pcStateManager.replaceStringField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 6:
			this.taskList = (java.util.List) this.pcStateManager.replaceObjectField(this, fieldIdx
					+ pcInheritedFieldCount);
			return;
		case 7:
			this.title = (java.lang.String) this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;
		case 8:
			this.type = (java.lang.String) this.pcStateManager
					.replaceStringField(this, fieldIdx + pcInheritedFieldCount);
			return;

		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int fieldIds[]) {
		for (int j = 0; j < fieldIds.length; j++) {
			this.pcReplaceField(fieldIds[j]);
		}

	}

	// Hands the current raw value of one field to the state manager without triggering a load. It
	// uses the same index mapping as pcReplaceField.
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

	// Copies by reference. After copying, both instances hold the same taskList object.
	protected void pcCopyField(ProjectTemplate staticmodel, int fieldIdx) {
		fieldIdx -= pcInheritedFieldCount;
		if (fieldIdx < 0) {
			super.pcCopyField(staticmodel, fieldIdx + pcInheritedFieldCount);
			return;
		}
		switch (fieldIdx) {
		// 属性
		case 0:
			this.deleted = staticmodel.deleted;
			return;
		case 1:
			this.description = staticmodel.description;
			return;
		case 2:
			this.icon = staticmodel.icon;
			return;
		case 3:
			this.id = staticmodel.id;
			return;
		case 4:
			this.order = staticmodel.order;
			return;
		case 5:
			this.owner = staticmodel.owner;
			return;
		case 6:
			this.taskList = staticmodel.taskList;
			return;
		case 7:
			this.title = staticmodel.title;
			return;
		case 8:
			this.type = staticmodel.type;
			return;

		}
		throw new IllegalArgumentException();
	}

	// Both instances must share one non-null state manager. Two unmanaged instances pass the first
	// check but fail the second with IllegalStateException.
	public void pcCopyFields(Object staticmodel, int fieldIds[]) {
		ProjectTemplate t = (ProjectTemplate) staticmodel;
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

	// obj must be a StringId, or a ClassCastException is thrown. Local index 3 is id, so the
	// stored value lands on the absolute index pcInheritedFieldCount + 3.
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
		super.pcCopyKeyFieldsFromObjectId(fieldconsumer, obj);
		StringId id = (StringId) obj;
		fieldconsumer.storeStringField(pcInheritedFieldCount + 3, id.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		super.pcCopyKeyFieldsFromObjectId(obj);
		StringId id = (StringId) obj;
		this.id = id.getId();
	}

	// The Class object is looked up on first use and cached in projectTemplateClass.
	public Object pcNewObjectIdInstance(Object obj) {
		return new StringId(projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				(java.lang.String) obj);
	}

	public Object pcNewObjectIdInstance() {
		return new StringId(projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				this.id);
	}

	// When managed, accessingField runs before the raw field is read so the state manager can load
	// it first. When unmanaged, the field is returned as it is.
	private static final java.lang.Boolean pcGetdeleted(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.deleted;
		} else {
			int i = pcInheritedFieldCount + 0;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.deleted;
		}
	}

	// When managed, the state manager gets both the old and the new value so it can record the
	// change. Only unmanaged instances assign the field directly.
	private static final void pcSetdeleted(ProjectTemplate staticmodel, java.lang.Boolean newObject) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.deleted = newObject;
		} else {
			staticmodel.pcStateManager.settingObjectField(staticmodel, pcInheritedFieldCount + 0, staticmodel.deleted,
					newObject, 0);
		}
	}

	private static final java.lang.String pcGetdescription(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.description;
		} else {
			int i = pcInheritedFieldCount + 1;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.description;
		}
	}

	private static final void pcSetdescription(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.description = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 1,
					staticmodel.description, newString, 0);
		}
	}

	private static final java.lang.String pcGeticon(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.icon;
		} else {
			int i = pcInheritedFieldCount + 2;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.icon;
		}
	}

	private static final void pcSeticon(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.icon = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 2, staticmodel.icon,
					newString, 0);
		}
	}

	private static final java.lang.String pcGetid(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.id;
		} else {
			int i = pcInheritedFieldCount + 3;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.id;
		}
	}

	private static final void pcSetid(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.id = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 3, staticmodel.id,
					newString, 0);
		}
	}

	private static final java.lang.Integer pcGetorder(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.order;
		} else {
			int i = pcInheritedFieldCount + 4;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.order;
		}
	}

	private static final void pcSetorder(ProjectTemplate staticmodel, java.lang.Integer newObject) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.order = newObject;
		} else {
			staticmodel.pcStateManager.settingObjectField(staticmodel, pcInheritedFieldCount + 4, staticmodel.order,
					newObject, 0);
		}
	}

	private static final java.lang.String pcGetowner(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.owner;
		} else {
			int i = pcInheritedFieldCount + 5;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.owner;
		}
	}

	private static final void pcSetowner(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.owner = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 5, staticmodel.owner,
					newString, 0);
		}
	}

	private static final java.util.List pcGettaskList(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.taskList;
		} else {
			int i = pcInheritedFieldCount + 6;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.taskList;
		}
	}

	private static final void pcSettaskList(ProjectTemplate staticmodel, java.util.List newObject) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.taskList = newObject;
		} else {
			staticmodel.pcStateManager.settingObjectField(staticmodel, pcInheritedFieldCount + 6, staticmodel.taskList,
					newObject, 0);
		}
	}

	private static final java.lang.String pcGettitle(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.title;
		} else {
			int i = pcInheritedFieldCount + 7;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.title;
		}
	}

	private static final void pcSettitle(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.title = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 7, staticmodel.title,
					newString, 0);
		}
	}

	private static final java.lang.String pcGettype(ProjectTemplate staticmodel) {
		if (staticmodel.pcStateManager == null) {
			return staticmodel.type;
		} else {
			int i = pcInheritedFieldCount + 8;
			staticmodel.pcStateManager.accessingField(i);
			return staticmodel.type;
		}
	}

	private static final void pcSettype(ProjectTemplate staticmodel, java.lang.String newString) {
		if (staticmodel.pcStateManager == null) {
			staticmodel.type = newString;
		} else {
			staticmodel.pcStateManager.settingStringField(staticmodel, pcInheritedFieldCount + 8, staticmodel.type,
					newString, 0);
		}
	}

	static {
		// These three arrays are indexed by local field number and must stay in the same
		// alphabetical order as the switch cases.
		pcFieldNames = (new java.lang.String[] { "deleted", "description", "icon", "id", "order", "owner", "taskList",
				"title", "type" });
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
		// Registers the field metadata, the superclass and a prototype instance. The prototype is
		// the source for the pcNewInstance calls.
		PCRegistry.register(
				projectTemplateClass != null ? projectTemplateClass : (projectTemplateClass = classForName("com.x.teamwork.core.entity.ProjectTemplate")),
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				(sliceJpaObjectClass != null ? sliceJpaObjectClass : (sliceJpaObjectClass = classForName("com.x.base.core.entity.SliceJpaObject"))),
				"ProjectTemplate", new ProjectTemplate());
	}

	// The detached state is reset to null after writing, but only when pcSerializing returned
	// true.
	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean wasDetached = pcSerializing();
		out.defaultWriteObject();
		if (wasDetached) {
			pcSetDetachedState(null);
		}
	}

	// Marks the instance DESERIALIZED before its fields are read back.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		pcSetDetachedState(DESERIALIZED);
		in.defaultReadObject();
	}

}
