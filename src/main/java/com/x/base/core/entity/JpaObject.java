/*
 * Gives every entity three shared columns and a save-time check, and carries by hand the
 * persistence-capable contract OpenJPA calls at runtime. The @PrePersist/@PreUpdate callback sets
 * createTime once, updateTime on each call and sequence once, then runs onPersist and checks
 * @CheckPersist fields up the class chain. The three fields are read and written through the
 * static pcGet/pcSet accessors, which go through pcStateManager when one is attached so OpenJPA
 * sees each load and change. Field indices are local positions plus pcInheritedFieldCount, and
 * serialization marks a read-in instance DESERIALIZED so its detachment can be judged later.
 */
package com.x.base.core.entity;

import com.x.base.core.entity.annotation.CheckPersist;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

/**
 * Root of every entity: the id constants, the columns every table shares (xcreateTime,
 * xupdateTime, xsequence) and the check that runs before every insert and update. It is written in
 * the form OpenJPA's enhancer gives a mapped superclass, because the entities below it are checked
 * in already enhanced and call into it.
 */
@MappedSuperclass
public abstract class JpaObject implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;

	/**
	 * Prefix that turns a field name into its column name: createTime is stored as xcreateTime, id
	 * as xid.
	 */
	public static final String ColumnNamePrefix = "x";
	public static final int length_64B = 64;
	public static final String id_FIELDNAME = "id";

	/**
	 * Filled only while null, so it keeps the time of the first save through later updates.
	 */
	public static final String createTime_FIELDNAME = "createTime";
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = ColumnNamePrefix + createTime_FIELDNAME)
	private Date createTime;

	/**
	 * Overwritten with the current time on every prePersist, insert or update alike.
	 */
	public static final String updateTime_FIELDNAME = "updateTime";
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = ColumnNamePrefix + updateTime_FIELDNAME)
	private Date updateTime;

	// Creation time to the millisecond followed by the id: sorts by creation and is unique.
	public static final String sequence_FIELDNAME = "sequence";
	/**
	 * 255 characters hold the 17 digits of the time prefix plus an id of up to 64.
	 */
	@Column(length = 255, name = ColumnNamePrefix + sequence_FIELDNAME)
	private String sequence;

	/** A new unique key of 36 characters. */
	public static String createId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * prePersist reads the key through this when it builds sequence, so the id must be set before
	 * the first save.
	 */
	public abstract String getId();

	public abstract void setId(String id);

	/** Derives the entity's own values; runs before every insert and update, before the checks. */
	public abstract void onPersist() throws Exception;

	public Date getCreateTime() {
		return pcGetcreateTime(this);
	}

	public Date getUpdateTime() {
		return pcGetupdateTime(this);
	}

	public String getSequence() {
		return pcGetsequence(this);
	}

	/**
	 * Fills the shared columns, lets the entity derive its values, then refuses a field marked
	 * {@code @CheckPersist(allowEmpty = false)} that is null or empty. Throwing here fails the
	 * insert or update, so nothing is written.
	 */
	@PrePersist
	@PreUpdate
	public void prePersist() throws Exception {
		// One timestamp serves both columns, so a new row gets equal createTime and updateTime.
		Date now = new Date();
		if (null == pcGetcreateTime(this)) {
			pcSetcreateTime(this, now);
		}
		pcSetupdateTime(this, now);
		// The pattern reuses its one argument for year, month, day, hour, minute, second and
		// millisecond, zero-padded to 17 digits before the id; it is built only once, so a later
		// setId leaves the old id in it.
		if (null == pcGetsequence(this)) {
			pcSetsequence(this,
					String.format(Locale.ROOT, "%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%1$tL", pcGetcreateTime(this)) + getId());
		}
		// Runs after the shared columns are filled and before the checks, so values onPersist
		// derives are checked too; an exception from it fails the save.
		onPersist();
		// Walks from the runtime class up to Object, so @CheckPersist fields declared in any
		// superclass are checked as well.
		for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				CheckPersist check = field.getAnnotation(CheckPersist.class);
				// Fields with allowEmpty true are never refused. The first refused field ends the
				// save, so the message names only that one, and which comes first follows
				// getDeclaredFields, whose order is unspecified.
				if ((null != check) && !check.allowEmpty() && isEmpty(valueOf(field))) {
					throw new IllegalStateException("check persist error, class: " + getClass().getName()
							+ ", field: " + field.getName() + " can not be empty.");
				}
			}
		}
	}

	// Read through the getter, so that a managed instance loads the field first.
	private Object valueOf(Field field) throws Exception {
		String name = field.getName();
		// The getter name is the field name with its first letter upper-cased, e.g. taskId gives
		// getTaskId; getMethod sees only public methods, so a checked field without such a getter
		// ends in NoSuchMethodException and fails the save.
		return getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(this);
	}

	/**
	 * Only null, an empty String and an empty Collection count as empty; Boolean false, zero or a
	 * string of spaces all pass.
	 */
	private static boolean isEmpty(Object value) {
		return (null == value) || ((value instanceof String) && ((String) value).isEmpty())
				|| ((value instanceof Collection) && ((Collection<?>) value).isEmpty());
	}

	// From here on, what OpenJPA's enhancer writes for a mapped superclass at the top of the
	// hierarchy. Local field numbers follow the alphabetical order of pcFieldNames.

	private static int pcInheritedFieldCount;
	/**
	 * The order fixes the local numbers: createTime 0, sequence 1, updateTime 2, the same numbers
	 * the switch cases and the pcGet/pcSet accessors use.
	 */
	private static String[] pcFieldNames = { "createTime", "sequence", "updateTime" };
	private static Class[] pcFieldTypes = { Date.class, String.class, Date.class };
	private static byte[] pcFieldFlags = { 26, 26, 26 };
	private static Class pcPCSuperclass;

	/**
	 * Null when no state manager is attached; every accessor tests it and then reads or writes the
	 * field directly.
	 */
	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	static {
		PCRegistry.register(JpaObject.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "JpaObject",
				null);
	}

	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	protected void pcClearFields() {
		createTime = null;
		sequence = null;
		updateTime = null;
	}

	// An abstract class has no instances of its own to make.
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	/**
	 * SliceJpaObject takes this as its inherited field count, so it must equal the length of
	 * pcFieldNames.
	 */
	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	public void pcReplaceField(int index) {
		// pcInheritedFieldCount is never assigned in this class, so it stays 0 and the local
		// number equals the index.
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			createTime = (Date) pcStateManager.replaceObjectField(this, index);
			return;
		case 1:
			sequence = pcStateManager.replaceStringField(this, index);
			return;
		case 2:
			updateTime = (Date) pcStateManager.replaceObjectField(this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcReplaceField(indices[i]);
		}
	}

	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			pcStateManager.providedObjectField(this, index, createTime);
			return;
		case 1:
			pcStateManager.providedStringField(this, index, sequence);
			return;
		case 2:
			pcStateManager.providedObjectField(this, index, updateTime);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	/**
	 * Copies straight from the other instance's fields without going through the state manager;
	 * SliceJpaObject's overload forwards indices below its inherited count here.
	 */
	protected void pcCopyField(JpaObject from, int index) {
		int i = index - pcInheritedFieldCount;
		if (i < 0) {
			throw new IllegalArgumentException();
		}
		switch (i) {
		case 0:
			createTime = from.createTime;
			return;
		case 1:
			sequence = from.sequence;
			return;
		case 2:
			updateTime = from.updateTime;
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int[] indices) {
		JpaObject from = (JpaObject) obj;
		if (from.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		// Reached only with equal managers, so this rejects a pair of unmanaged instances.
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(from, indices[i]);
		}
	}

	public Object pcGetGenericContext() {
		return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId() {
		return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	}

	public boolean pcIsDeleted() {
		return (pcStateManager != null) && pcStateManager.isDeleted();
	}

	public boolean pcIsDirty() {
		if (pcStateManager == null) {
			return false;
		}
		// Gives OpenJPA a chance to detect changes made outside the tracked setters before isDirty
		// answers.
		RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

	public boolean pcIsNew() {
		return (pcStateManager != null) && pcStateManager.isNew();
	}

	public boolean pcIsPersistent() {
		return (pcStateManager != null) && pcStateManager.isPersistent();
	}

	public boolean pcIsTransactional() {
		return (pcStateManager != null) && pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		return (pcStateManager != null) && pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager != null) {
			pcStateManager.dirty(fieldName);
		}
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		return (pcStateManager == null) ? null : pcStateManager.getVersion();
	}

	/**
	 * An attached manager chooses its successor and may refuse it with SecurityException; only an
	 * unmanaged instance takes sm as given.
	 */
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
			return;
		}
		pcStateManager = sm;
	}

	// The key lives in the entities; they copy it after calling these.
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	public Object pcNewObjectIdInstance() {
		return null;
	}

	public Object pcNewObjectIdInstance(Object key) {
		return null;
	}

	/**
	 * accessingField runs before the read so the state manager can load the field first.
	 */
	private static final Date pcGetcreateTime(JpaObject obj) {
		if (obj.pcStateManager == null) {
			return obj.createTime;
		}
		obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return obj.createTime;
	}

	/**
	 * When managed, the field is not assigned here: the state manager gets the old and new values
	 * and stores the new one itself, recording the change.
	 */
	private static final void pcSetcreateTime(JpaObject obj, Date value) {
		if (obj.pcStateManager == null) {
			obj.createTime = value;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 0, obj.createTime, value, 0);
	}

	private static final String pcGetsequence(JpaObject obj) {
		if (obj.pcStateManager == null) {
			return obj.sequence;
		}
		obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return obj.sequence;
	}

	private static final void pcSetsequence(JpaObject obj, String value) {
		if (obj.pcStateManager == null) {
			obj.sequence = value;
			return;
		}
		obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 1, obj.sequence, value, 0);
	}

	private static final Date pcGetupdateTime(JpaObject obj) {
		if (obj.pcStateManager == null) {
			return obj.updateTime;
		}
		obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return obj.updateTime;
	}

	private static final void pcSetupdateTime(JpaObject obj, Date value) {
		if (obj.pcStateManager == null) {
			obj.updateTime = value;
			return;
		}
		obj.pcStateManager.settingObjectField(obj, pcInheritedFieldCount + 2, obj.updateTime, value, 0);
	}

	// Managed: asks the state manager. Otherwise a detached state other than DESERIALIZED means
	// detached; a deserialized instance is left undecided (null), for OpenJPA to look up its key.
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if ((pcDetachedState != null) && (pcDetachedState != DESERIALIZED)) {
			return Boolean.TRUE;
		}
		return null;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	/**
	 * pcSerializing is asked before writing; when it was true, the detached state is dropped once
	 * the fields are written.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	/**
	 * The mark is set first and, because the field is transient, defaultReadObject leaves it
	 * alone, so pcIsDetached answers null until OpenJPA records a real state.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		pcSetDetachedState(DESERIALIZED);
		in.defaultReadObject();
	}
}
