package com.x.base.core.entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

/**
 * The mapped superclass the entities extend. It has no fields of its own and is written in the form
 * OpenJPA's enhancer gives it: it declares PersistenceCapable itself, so the build's enhancer leaves
 * it alone, and the entities enhanced at build time call its pcCopyField(SliceJpaObject, int).
 */
@MappedSuperclass
public abstract class SliceJpaObject extends JpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 1L;

	private static int pcInheritedFieldCount = JpaObject.pcGetManagedFieldCount();
	private static String[] pcFieldNames = {};
	private static Class[] pcFieldTypes = {};
	private static byte[] pcFieldFlags = {};
	private static Class pcPCSuperclass = JpaObject.class;

	static {
		PCRegistry.register(SliceJpaObject.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"SliceJpaObject", null);
	}

	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	protected void pcClearFields() {
		super.pcClearFields();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		throw new UserException();
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		throw new UserException();
	}

	protected static int pcGetManagedFieldCount() {
		return 0 + JpaObject.pcGetManagedFieldCount();
	}

	public void pcReplaceField(int index) {
		if (index - pcInheritedFieldCount < 0) {
			super.pcReplaceField(index);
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
		if (index - pcInheritedFieldCount < 0) {
			super.pcProvideField(index);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++) {
			pcProvideField(indices[i]);
		}
	}

	protected void pcCopyField(SliceJpaObject from, int index) {
		if (index - pcInheritedFieldCount < 0) {
			super.pcCopyField(from, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcCopyFields(Object obj, int[] indices) {
		SliceJpaObject from = (SliceJpaObject) obj;
		if (from.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < indices.length; i++) {
			pcCopyField(from, indices[i]);
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		boolean serializing = pcSerializing();
		out.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		pcSetDetachedState(DESERIALIZED);
		in.defaultReadObject();
	}
}
