/*
 * Defines the persisted project group record (name, sort order, creator, owner, string key), with
 * the OpenJPA persistence plumbing written into the class. Public getters and setters go through
 * private static pc accessors. When no StateManager is attached, these accessors read or write the
 * field directly; otherwise they report the access to the manager. Each managed field has an
 * absolute index equal to pcInheritedFieldCount plus its position in pcFieldNames. The replace,
 * provide and copy switches all decode that index, while the static block registers the same
 * metadata with PCRegistry when the class loads.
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

import javax.persistence.Column;
import javax.persistence.Entity;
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
import org.apache.openjpa.persistence.jdbc.Index;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * The unique constraint lists four columns, but only xid is declared in this class. Each name
 * built from TABLE gets the table prefix, so the name index becomes "TEW2_PROJECTGROUP_name".
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = ProjectGroup.TABLE, uniqueConstraints = {
		@UniqueConstraint(name = ProjectGroup.TABLE + "_DUC", columnNames = { "xid", "xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ProjectGroup extends SliceJpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 3856138316794473794L;

	public static final String TABLE = "TEW2_PROJECTGROUP";

	public String getId() {
		return pcGetid(this);
	}

	public void setId(String id) {
		pcSetid(this, id);
	}

	// createId() runs on every construction, so a new instance already has a key before it is
	// persisted. pcNewInstance with clear=true nulls it again, and the key is then copied from the
	// object id.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	private String id = createId();

	// The FIELDNAME constants give the field's Java name and also form the suffix of its index
	// name.
	public static final String name_FIELDNAME = "name";
	@FieldDescribe("项目组名称")
	@Column(length = 255, name = "xname")
	@Index(name = TABLE + "_" + name_FIELDNAME)
	private String name;

	// order is a boxed Integer, so it can be null and is handled through the object-field paths
	// rather than the string ones.
	public static final String order_FIELDNAME = "order";
	@FieldDescribe("排序号")
	@Column(name = "xorder")
	private Integer order;

	public static final String creatorPerson_FIELDNAME = "creatorPerson";
	// creatorPerson and owner allow empty values at persist checks; name carries no such
	// annotation here.
	@FieldDescribe("创建者，可能为System，如果由系统创建。")
	@Column(length = 255, name = "xcreatorPerson")
	@Index(name = TABLE + "_" + creatorPerson_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String creatorPerson;

	public static final String owner_FIELDNAME = "owner";
	@FieldDescribe("拥有者")
	@Column(length = 255, name = "xowner")
	@Index(name = TABLE + "_" + owner_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String owner;

	// OpenJPA enhancement metadata: managed fields are indexed in alphabetical order
	private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
	// A field's position in these parallel arrays is the local index used by every switch below.
	// Adding a field means updating all three arrays, the switch cases, the 5 in
	// pcGetManagedFieldCount and pcClearFields.
	private static String[] pcFieldNames = { "creatorPerson", "id", "name", "order", "owner" };
	private static Class[] pcFieldTypes = { String.class, String.class, String.class, Integer.class, String.class };
	private static byte[] pcFieldFlags = { 26, 26, 26, 26, 26 };
	private static Class pcPCSuperclass = SliceJpaObject.class;

	static {
		// Static initializers run in source order, so the arrays above are already set when
		// register reads them. Constructing the sample instance here also calls createId().
		PCRegistry.register(ProjectGroup.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"ProjectGroup", new ProjectGroup());
	}

	// Adds no checks or derived values before persisting.
	@Override
	public void onPersist() throws Exception {
		// 空方法
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public Integer getOrder() {
		return pcGetorder(this);
	}

	public void setOrder(Integer order) {
		pcSetorder(this, order);
	}

	public String getCreatorPerson() {
		return pcGetcreatorPerson(this);
	}

	public void setCreatorPerson(String creatorPerson) {
		pcSetcreatorPerson(this, creatorPerson);
	}

	public String getOwner() {
		return pcGetowner(this);
	}

	public void setOwner(String owner) {
		pcSetowner(this, owner);
	}

	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	// Clears inherited fields first, then the five local ones, leaving a blank instance for the
	// state manager to fill.
	@Override
	protected void pcClearFields() {
		super.pcClearFields();
		this.creatorPerson = null;
		this.id = null;
		this.name = null;
		this.order = null;
		this.owner = null;
	}

	// The state manager is attached before the key is copied. The key copy assigns id directly, so
	// it needs no manager calls.
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		ProjectGroup result = new ProjectGroup();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		ProjectGroup result = new ProjectGroup();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	// 5 must equal the length of pcFieldNames, otherwise absolute indexes of any subclass would
	// shift.
	protected static int pcGetManagedFieldCount() {
		return 5 + SliceJpaObject.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int field) {
		// Worked example: if the superclass manages N fields, index N+3 gives idx 3, which selects
		// order. An index below N goes to the superclass, and N+5 or higher falls through to
		// IllegalArgumentException.
		int idx = field - pcInheritedFieldCount;
		if (idx < 0) {
			super.pcReplaceField(field);
			return;
		}
		switch (idx) {
			case 0:
				this.creatorPerson = pcStateManager.replaceStringField(this, field);
				return;
			case 1:
				this.id = pcStateManager.replaceStringField(this, field);
				return;
			case 2:
				this.name = pcStateManager.replaceStringField(this, field);
				return;
			case 3:
				this.order = (Integer) pcStateManager.replaceObjectField(this, field);
				return;
			case 4:
				this.owner = pcStateManager.replaceStringField(this, field);
				return;
		}
		throw new IllegalArgumentException();
	}

	// Fields are replaced one at a time in array order.
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	@Override
	public void pcProvideField(int field) {
		int idx = field - pcInheritedFieldCount;
		if (idx < 0) {
			super.pcProvideField(field);
			return;
		}
		switch (idx) {
			case 0:
				pcStateManager.providedStringField(this, field, this.creatorPerson);
				return;
			case 1:
				pcStateManager.providedStringField(this, field, this.id);
				return;
			case 2:
				pcStateManager.providedStringField(this, field, this.name);
				return;
			case 3:
				pcStateManager.providedObjectField(this, field, this.order);
				return;
			case 4:
				pcStateManager.providedStringField(this, field, this.owner);
				return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	// Assigns raw field values directly and bypasses any state manager notification.
	protected void pcCopyField(ProjectGroup from, int field) {
		int idx = field - pcInheritedFieldCount;
		if (idx < 0) {
			super.pcCopyField(from, field);
			return;
		}
		switch (idx) {
			case 0:
				this.creatorPerson = from.creatorPerson;
				return;
			case 1:
				this.id = from.id;
				return;
			case 2:
				this.name = from.name;
				return;
			case 3:
				this.order = from.order;
				return;
			case 4:
				this.owner = from.owner;
				return;
		}
		throw new IllegalArgumentException();
	}

	// Both instances must share one state manager. Two instances with no manager pass the equality
	// check but then fail the null check with IllegalStateException.
	public void pcCopyFields(Object from, int[] fields) {
		ProjectGroup other = (ProjectGroup) from;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(other, fields[i]);
	}

	// Both overloads that copy fields into an object id always throw, so the id is only ever built
	// by the pcNewObjectIdInstance methods.
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
		super.pcCopyKeyFieldsFromObjectId(fm, oid);
		StringId oidvals = (StringId) oid;
		// 1 + pcInheritedFieldCount is id's absolute index, because id is second in pcFieldNames.
		fm.storeStringField(1 + pcInheritedFieldCount, oidvals.getId());
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		super.pcCopyKeyFieldsFromObjectId(oid);
		// oid must be a StringId, or the cast throws ClassCastException.
		StringId oidvals = (StringId) oid;
		this.id = oidvals.getId();
	}

	// Wraps a raw string key. pcNewObjectIdInstance() builds the same wrapper from the current id
	// field.
	public Object pcNewObjectIdInstance(Object oid) {
		return new StringId(ProjectGroup.class, (String) oid);
	}

	public Object pcNewObjectIdInstance() {
		return new StringId(ProjectGroup.class, this.id);
	}

	// Every pc getter follows this pattern. When attached, accessingField lets the manager load
	// the field first, and only then is the field read.
	private static final String pcGetcreatorPerson(ProjectGroup instance) {
		if (instance.pcStateManager == null)
			return instance.creatorPerson;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.creatorPerson;
	}

	private static final void pcSetcreatorPerson(ProjectGroup instance, String val) {
		if (instance.pcStateManager == null) {
			instance.creatorPerson = val;
			return;
		}
		// Attached setters never assign the field themselves. They pass the old value, new value
		// and index to the manager, which performs the write through pcReplaceField.
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.creatorPerson, val, 0);
	}

	private static final String pcGetid(ProjectGroup instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.id;
	}

	private static final void pcSetid(ProjectGroup instance, String val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.id, val, 0);
	}

	private static final String pcGetname(ProjectGroup instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.name;
	}

	private static final void pcSetname(ProjectGroup instance, String val) {
		if (instance.pcStateManager == null) {
			instance.name = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2, instance.name, val, 0);
	}

	private static final Integer pcGetorder(ProjectGroup instance) {
		if (instance.pcStateManager == null)
			return instance.order;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return instance.order;
	}

	// Uses settingObjectField because order is an Integer, not a String.
	private static final void pcSetorder(ProjectGroup instance, Integer val) {
		if (instance.pcStateManager == null) {
			instance.order = val;
			return;
		}
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.order, val, 0);
	}

	private static final String pcGetowner(ProjectGroup instance) {
		if (instance.pcStateManager == null)
			return instance.owner;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return instance.owner;
	}

	private static final void pcSetowner(ProjectGroup instance, String val) {
		if (instance.pcStateManager == null) {
			instance.owner = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 4, instance.owner, val, 0);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// pcSerializing is read before the fields are written, and the detached state is cleared
		// only after writing when it returned true.
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing)
			pcSetDetachedState(null);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The instance is marked DESERIALIZED before its fields are read back.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

}
