package com.x.base.core.entity;

import javax.persistence.MappedSuperclass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * The mapped superclass the entities extend. It has no fields of its own and is written in the form
 * OpenJPA's enhancer gives it: it declares PersistenceCapable itself, so the build's enhancer leaves
 * it alone, and the entities enhanced at build time call its pcCopyField(SliceJpaObject, int). The
 * rest of the contract it inherits from JpaObject.
 */
@MappedSuperclass
public abstract class SliceJpaObject extends JpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 1L;

	/**
	 * JpaObject manages 3 fields (numbers 0 to 2), so any fields declared here would start at 3;
	 * there are none.
	 */
	private static int pcInheritedFieldCount = JpaObject.pcGetManagedFieldCount();
	private static String[] pcFieldNames = {};
	private static Class[] pcFieldTypes = {};
	private static byte[] pcFieldFlags = {};
	private static Class pcPCSuperclass = JpaObject.class;

	static {
		PCRegistry.register(SliceJpaObject.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
				"SliceJpaObject", null);
	}

	/**
	 * Stays 3, so entities number their own fields from 3.
	 */
	protected static int pcGetManagedFieldCount() {
		return 0 + JpaObject.pcGetManagedFieldCount();
	}

	protected void pcCopyField(SliceJpaObject from, int index) {
		// Any index below 3 belongs to JpaObject; any other index is refused, since this class has
		// no fields.
		if (index - pcInheritedFieldCount < 0) {
			super.pcCopyField(from, index);
			return;
		}
		throw new IllegalArgumentException();
	}
}
