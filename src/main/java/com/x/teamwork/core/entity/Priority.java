/*
 * Maps a priority record (a name, a display color, a sort order and an owner) to table
 * TEW2_PIORITY, and implements OpenJPA's PersistenceCapable contract directly. Public getters and
 * setters delegate to static pcGet/pcSet helpers, which read or write the field directly when no
 * StateManager is attached and otherwise report the access or change to it. The pcReplace,
 * pcProvide and pcCopy methods move values by field index between the entity and its manager. The
 * static block registers names, types and flags with PCRegistry when the class loads.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.CheckPersist;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;
import com.x.base.core.project.tools.DateTools;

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

@ContainerEntity
@Entity
@Table(name = "TEW2_PIORITY", uniqueConstraints = {
		@UniqueConstraint(name = "TEW2_PIORITY_DUC", columnNames = { "xid", "xcreateTime", "xupdateTime",
				"xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class Priority extends SliceJpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 3856138316794473794L;

	// Every construction assigns a fresh value from createId(); pcClearFields and
	// pcCopyKeyFieldsFromObjectId replace it when OpenJPA builds instances.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	private String id = createId();

	public String getId() {
		return pcGetid(this);
	}

	public void setId(String id) {
		pcSetid(this, id);
	}
	public static final String priority_FIELDNAME = "priority";
	// The index name is built from constants, for example TABLE + "_" + "priority" gives
	// "TEW2_PIORITY_priority".
	@FieldDescribe("优先级名称.")
	@Column(length = 255, name = "xpriority")
	@Index(name = (TABLE + "_" + priority_FIELDNAME))
	@CheckPersist(allowEmpty = false)
	private String priority;

	public static final String color_FIELDNAME = "priorityColor";
	@FieldDescribe("优先级颜色")
	@Column(length = 255, name = "xpriorityColor")
	@CheckPersist(allowEmpty = false)
	private String priorityColor;

	public static final String order_FIELDNAME = "order";
	// The column is xorder rather than order, which is a reserved word in SQL.
	@FieldDescribe("排序号")
	@Column(name = "xorder")
	private Integer order;

	// A null order is filled from DateTools.timeOrderNumber(). An order that is already set,
	// including zero, is kept unchanged.
	public void onPersist() throws Exception {
		if (null == this.getOrder()) {
			this.setOrder(DateTools.timeOrderNumber());
		}
	}

	public static final String owner_FIELDNAME = "owner";
	@FieldDescribe("创建者")
	@Column(length = 255, name = "xowner")
	@Index(name = TABLE + "_" + owner_FIELDNAME)
	@CheckPersist(allowEmpty = true)
	private String owner;

	private static final String TABLE = "TEW2_PIORITY";

	

	public String getPriority() {
		return pcGetpriority(this);
	}

	public void setPriority(String priority) {
		 pcSetpriority(this, priority);
	}

	public Integer getOrder() {
		return pcGetorder(this);
	}

	public void setOrder(Integer order) {
		pcSetorder(this, order);
	}

	public String getOwner() {
		return pcGetowner(this);
	}

	public void setOwner(String owner) {
		 pcSetowner(this, owner);
	}

	public String getPriorityColor() {
		return pcGetpriorityColor(this);
	}

	public void setPriorityColor(String priorityColor) {
		 pcSetpriorityColor(this, priorityColor);
	}

	// Local field positions 0 to 4 are offset by this count to form the absolute indexes the
	// StateManager uses.
	private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
	// The position in this array is the field's local index. pcFieldTypes, pcFieldFlags and every
	// switch below must use the same order.
	private static String[] pcFieldNames = {
			"id","order","owner","priority","priorityColor" };
	// Each entry reuses the cached Class if present or loads and caches it. The cache fields are
	// still null when this array is built, so the first String entry loads the class and later
	// entries reuse it.
	private static Class[] pcFieldTypes = {
			(Priority.stringClass!= null)?Priority.stringClass
					:(Priority.stringClass = classForName("java.lang.String")),
			(Priority.integerClass!= null)?Priority.integerClass
					:(Priority.integerClass = classForName("java.lang.Integer")),
			(Priority.stringClass!= null)?Priority.stringClass
					:(Priority.stringClass = classForName("java.lang.String")),
			(Priority.stringClass!= null)?Priority.stringClass
					:(Priority.stringClass = classForName("java.lang.String")),
			(Priority.stringClass!= null)?Priority.stringClass
							:(Priority.stringClass = classForName("java.lang.String")),

	};
	// One flag per field, in the same order as pcFieldNames.
	private static byte[] pcFieldFlags = { 
			26, 26, 26, 26, 26};
	private static Class pcPCSuperclass = (Priority.sliceJpaObjectClass != null) ? Priority.sliceJpaObjectClass :
		 (Priority.sliceJpaObjectClass = classForName("com.x.base.core.entity.SliceJpaObject")) ;
	// These fields cache the Class objects. The static block at the end of the class reads the
	// arrays above, so it must stay after them, because static initializers run in textual order.
	static Class sliceJpaObjectClass;
	static Class stringClass;
	static Class integerClass;
	static Class priorityClass;

	
	// Creates a fresh instance owned by sm. clear nulls every field, including the id from
	// createId(), and the key is then taken from oid.
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Priority result = new Priority();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	// Without clear, the new instance keeps the id that createId() assigned in its constructor.
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Priority result = new Priority();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	// The 5 must equal the number of entries in pcFieldNames.
	protected static int pcGetManagedFieldCount() {
		return 5 + SliceJpaObject.pcGetManagedFieldCount();
	}
	// Stores the manager's value into one field. For example, with an inherited count of 3, index
	// 6 gives i = 3 and sets priority, while index 2 is passed to the superclass.
	public void pcReplaceField(int index) {
		int i = index - Priority.pcInheritedFieldCount;
		if (i < 0) {
			super.pcReplaceField(index);
			return;
		}
		switch (i) {
		case 0:
			 id = this.pcStateManager.replaceStringField(this, index);
			return;
		case 1:
			 order = (Integer) this.pcStateManager.replaceObjectField(this,index);
			return;
		case 2:
			 owner = this.pcStateManager.replaceStringField(this,index);
			return;
		case 3:
			 priority = this.pcStateManager.replaceStringField(this,index);
			return;
		case 4:
			 priorityColor =  this.pcStateManager.replaceStringField(this, index);
			return;
		}
		// Reached only when i is 5 or greater, which is past the last local field.
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] fieldArray) {
		for (int i = 0; i < fieldArray.length; ++i) {
			pcReplaceField(fieldArray[i]);
		}
	}

	// Hands one field's current value to the StateManager; indexes resolve the same way as in
	// pcReplaceField.
	public void pcProvideField(int index) {
		int i = index - Priority.pcInheritedFieldCount;
		if (i < 0) {
			super.pcProvideField(index);
			return;
		}
		switch (i) {
		case 0:
			this.pcStateManager.providedStringField(this, index, this.id);
			return;
		case 1:
			this.pcStateManager.providedObjectField(this, index, this.order);
			return;
		case 2:
			this.pcStateManager.providedStringField(this, index, this.owner);
			return;
		case 3:
			this.pcStateManager.providedStringField(this, index, this.priority);
			return;
		case 4:
			this.pcStateManager.providedStringField(this, index,
					this.priorityColor);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] fieldArray) {
		for (int i = 0; i < fieldArray.length; ++i) {
			pcProvideField(fieldArray[i]);
		}
	}

	// Assigns raw field values without notifying any StateManager.
	protected void pcCopyField(Priority original, int index) {
		int i = index - Priority.pcInheritedFieldCount;
		if (i < 0) {
			super.pcCopyField(original, index);
			return;
		}
		switch (i) {
		case 0:
			this.id = original.id;
			return;
		case 1:
			this.order = original.order;
			return;
		case 2:
			this.owner = original.owner;
			return;
		case 3:
			this.priority = original.priority;
			return;
		case 4:
			this.priorityColor = original.priorityColor;
			return;
		}
		throw new IllegalArgumentException();
	}

	// Both objects must share the same manager and it must be non-null. Two unmanaged instances
	// pass the first check and then fail with IllegalStateException.
	public void pcCopyFields(Object obj, int[] fieldArray) {
		Priority other = (Priority) obj;
		if (other.pcStateManager != this.pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (this.pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fieldArray.length; ++i) {
			pcCopyField(other, fieldArray[i]);
		}
	}

	// Every call throws. Object ids for this class come from pcNewObjectIdInstance.
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	// Casts to StringId, so any other id type fails with ClassCastException. The key goes to
	// absolute index pcInheritedFieldCount + 0, which is id.
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj) {
		super.pcCopyKeyFieldsFromObjectId(fc, obj);
		StringId oid = (StringId) obj;
		fc.storeStringField(0 + Priority.pcInheritedFieldCount, oid.getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		super.pcCopyKeyFieldsFromObjectId(obj);
		StringId oid = (StringId) obj;
		 id = oid.getId();
	}

	public Object pcNewObjectIdInstance(Object obj) {
		return new StringId((priorityClass != null) ? priorityClass : (priorityClass = classForName("com.x.teamwork.core.entity.Priority")), (String) obj);
	}

	// Reads the id field directly, so no accessingField notification is sent.
	public Object pcNewObjectIdInstance() {
		return new StringId((priorityClass != null) ? priorityClass : (priorityClass = classForName("com.x.teamwork.core.entity.Priority")), id);
	}

	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	// With a manager attached, accessingField is called before the read so the manager can load or
	// record the field. The same pattern repeats for each field.
	private static final String pcGetid(Priority instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return instance.id;
	}

	// With a manager attached, the field is not assigned here. The manager receives the old and
	// new values and decides how to apply the change.
	private static final void pcSetid(Priority instance, String val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 0, instance.id, val, 0);
	}
	private static final Integer pcGetorder(Priority instance) {
		if (instance.pcStateManager == null)
			return instance.order;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return instance.order;
	}

	private static final void pcSetorder(Priority instance, Integer val) {
		if (instance.pcStateManager == null) {
			instance.order = val;
			return;
		}
		instance.pcStateManager.settingObjectField(instance,
				pcInheritedFieldCount + 1, instance.order, val, 0);
	}

	private static final String pcGetowner(Priority instance) {
		if (instance.pcStateManager == null)
			return instance.owner;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return instance.owner;
	}

	private static final void pcSetowner(Priority instance, String val) {
		if (instance.pcStateManager == null) {
			instance.owner = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 2, instance.owner, val, 0);
	}

	private static final String pcGetpriority(Priority instance) {
		if (instance.pcStateManager == null)
			return instance.priority;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return instance.priority;
	}

	private static final void pcSetpriority(Priority instance, String val) {
		if (instance.pcStateManager == null) {
			instance.priority = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 3, instance.priority, val, 0);
	}

	private static final String pcGetpriorityColor(Priority instance) {
		if (instance.pcStateManager == null)
			return instance.priorityColor;
		instance.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return instance.priorityColor;
	}

	private static final void pcSetpriorityColor(Priority instance, String val) {
		if (instance.pcStateManager == null) {
			instance.priorityColor = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 4, instance.priorityColor, val, 0);
	}

	// Clears the inherited fields first, then the five local ones.
	protected void pcClearFields() {
		super.pcClearFields();
		 id = null;
		 order = null;
		 owner = null;
		 priority = null;
		 priorityColor = null;
		
	}

	// Turns the checked ClassNotFoundException into NoClassDefFoundError so the static field
	// initializers can call this.
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// pcSerializing is read before the fields are written. The detached state is reset only after
	// a write that reported serializing.
	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	// Marks the object as deserialized before its fields are read back.
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		in.defaultReadObject();
	}

	static {
		//注册属性集
		PCRegistry.register(
				(priorityClass != null) ? priorityClass : (priorityClass = classForName("com.x.teamwork.core.entity.Priority")),
				pcFieldNames, 
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				"Priority",  new Priority());
		
	}
}
