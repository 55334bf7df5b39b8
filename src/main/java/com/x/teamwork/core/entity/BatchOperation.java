/*
 * Stores one batch-operation record in table TEW2_BATCHOPERATION: two type strings, the id it is
 * bound to, prior and descriptive text, an error tally and a running flag. Public accessors never
 * read or write the fields directly. They call static pcGet/pcSet helpers, which report each
 * access or change to the attached StateManager, if there is one. The StateManager in turn reaches
 * fields by absolute index through pcReplaceField, pcProvideField and pcCopyField. The local index
 * is the absolute index minus pcInheritedFieldCount. The static initializer registers the names,
 * types and flags with PCRegistry, so every index table must keep the same order.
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
 * Each class keeps its own table (TABLE_PER_CLASS), and the unique constraint combines xid with
 * the xcreateTime, xupdateTime and xsequence columns.
 */
@Entity
@Table(name = "TEW2_BATCHOPERATION", uniqueConstraints = {
		@UniqueConstraint(name = "TEW2_BATCHOPERATION_DUC", columnNames = { "xid",
				"xcreateTime", "xupdateTime",
				"xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
public class BatchOperation extends SliceJpaObject implements PersistenceCapable {

	// Kept fixed so that instances written through writeObject can still be read back by
	// readObject.
	private static final long serialVersionUID = 7668822947307502058L;

	// Also used to build the bundle index name, giving TEW2_BATCHOPERATION_bundle.
	private static final String TABLE = "TEW2_BATCHOPERATION";

	@Override
	public void onPersist() throws Exception {

	}

	// Reads through pcGetid, so an attached StateManager learns of the access before the value is
	// returned.
	public String getId() {
		return pcGetid(this);
	}

	public void setId(String id) {
		pcSetid(this, id);
	}

	// Set by createId() when the object is built, so a new instance already has a key before it is
	// stored; the xid column is limited to JpaObject.length_64B.
	@FieldDescribe("数据库主键,自动生成.")
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	private String id = createId();

	// The *_FIELDNAME constants hold the Java field names as strings for places that must name a
	// field by text, such as the bundle index name.
	public static final String optType_FIELDNAME = "optType";
	// Marked as not allowing empty and limited to 16 characters in column xoptType.
	@FieldDescribe("操作类别")
	@Column(length = 16, name = "xoptType")
	@CheckPersist(allowEmpty = false)
	private String optType;

	public String getOptType() {
		return pcGetoptType(this);
	}

	public void setOptType(String optType) {
		pcSetoptType(this, optType);
	}

	public static final String objType_FIELDNAME = "objType";
	// Like optType, this is marked non-empty and capped at 16 characters, in column xobjType.
	@FieldDescribe("对象类别")
	@Column(length = 16, name = "xobjType")
	@CheckPersist(allowEmpty = false)
	private String objType;

	public String getObjType() {
		return pcGetobjType(this);
	}

	public void setObjType(String objType) {
		pcSetobjType(this, objType);
	}

	public static final String bundle_FIELDNAME = "bundle";
	// Indexed as TEW2_BATCHOPERATION_bundle so that lookups by bound id can use the index; up to
	// 255 characters and marked non-empty.
	@FieldDescribe("绑定的ID")
	@Column(length = 255, name = "xbundle")
	@Index(name = TABLE + "_" + bundle_FIELDNAME)
	@CheckPersist(allowEmpty = false)
	private String bundle;

	public String getBundle() {
		return pcGetbundle(this);
	}

	public void setBundle(String bundle) {
		pcSetbundle(this, bundle);
	}

	public static final String oldInfo_FIELDNAME = "oldInfo";
	// May be left empty; it holds up to 255 characters in column xoldInfo.
	@FieldDescribe("旧的信息：修改标题、名称时使用")
	@Column(length = 255, name = "xoldInfo")
	@CheckPersist(allowEmpty = true)
	private String oldInfo;

	public String getOldInfo() {
		return pcGetoldInfo(this);
	}

	public void setOldInfo(String oldInfo) {
		pcSetoldInfo(this, oldInfo);
	}

	public static final String description_FIELDNAME = "description";
	// Optional free text of up to 255 characters in column xdescription.
	@FieldDescribe("说明备注")
	@Column(length = 255, name = "xdescription")
	@CheckPersist(allowEmpty = true)
	private String description;

	public String getDescription() {
		return pcGetdescription(this);
	}

	public void setDescription(String description) {
		pcSetdescription(this, description);
	}

	public static final String errorCount_FIELDNAME = "errorCount";
	// Has no column length and may be null until it is first set or added to.
	@FieldDescribe("执行错误次数")
	@Column(name = "xerrorCount")
	@CheckPersist(allowEmpty = true)
	private Integer errorCount;

	public Integer getErrorCount() {
		return pcGeterrorCount(this);
	}

	public void setErrorCount(Integer errorCount) {
		pcSeterrorCount(this, errorCount);
	}

	// Treats a null tally as 0 and then adds count. For example, with a null tally,
	// addErrorCount(3) stores 0 and then 3, and a later addErrorCount(2) gives 5. Each step goes
	// through pcSeterrorCount, so an attached StateManager sees both writes.
	public void addErrorCount(Integer count) {
		if (pcGeterrorCount(this) == null) {
			pcSeterrorCount(this, 0);
		}
		pcSeterrorCount(this, pcGeterrorCount(this).intValue() + count);
	}

	public static final String isRunning_FIELDNAME = "isRunning";
	// A Boolean marked non-empty, so it can still be null in memory before it is set.
	@FieldDescribe("是否正在执行中")
	@Column(name = "xisRunning")
	@CheckPersist(allowEmpty = false)
	private Boolean isRunning;

	public Boolean getIsRunning() {
		return pcGetisRunning(this);
	}

	public void setIsRunning(Boolean isRunning) {
		pcSetisRunning(this, isRunning);
	}

	// Shows only objType, optType, bundle, oldInfo and description, leaving out id, errorCount and
	// isRunning. Each read goes through a pcGet helper, so calling this on a managed instance
	// reports field accesses.
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("OBJ_TYPE: ").append(pcGetobjType(this));
		sb.append(", OPT_TYPE: ").append(pcGetoptType(this));
		sb.append(", BUNDLE: ").append(pcGetbundle(this));
		sb.append(", OLDINFO: ").append(pcGetoldInfo(this));
		sb.append(", DESCRIPTION: ").append(pcGetdescription(this));
		return sb.toString();
	}

	// Reports the enhancement contract version to the OpenJPA runtime as a fixed constant.
	public int pcGetEnhancementContractVersion() {
		return 196634845;
	}

	/**
	 * @hidden
	 */
    static Class loadClass(String s)
    {
        try
        {
            // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the static
            // initializer and the lazy class-caching expressions can call this without a try
            // block.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

	/**
	 * @hidden
	 */
    protected void pcClearFields()
    {
        // Clears the superclass fields first and then each local one, including id. This discards
        // the value createId gave at construction.
        super.pcClearFields();
        bundle = null;
        description = null;
        errorCount = null;
        id = null;
        isRunning = null;
        objType = null;
        oldInfo = null;
        optType = null;
    }

	/**
	 * @hidden
	 */
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object oid, boolean clear)
    {
        // The constructor runs the field initializers, so id first holds a fresh createId value.
        // That value is then either cleared or overwritten from oid.
        BatchOperation _pcobj = new BatchOperation();
        if(clear)
            _pcobj.pcClearFields();
        // The StateManager is set before the key is copied, so the new instance is owned by that
        // manager from the start.
        _pcobj.pcStateManager = statemanager;
        _pcobj.pcCopyKeyFieldsFromObjectId(oid);
        return _pcobj;
    }

	/**
	 * @hidden
	 */
    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean clear)
    {
        // Same as the overload above but without an object id, so id keeps its createId value
        // unless clear is true.
        BatchOperation _pcobj = new BatchOperation();
        if(clear)
            _pcobj.pcClearFields();
        _pcobj.pcStateManager = statemanager;
        return _pcobj;
    }

	/**
	 * @hidden
	 */
    protected static int pcGetManagedFieldCount()
    {
        // 8 is the number of local managed fields and matches the length of pcFieldNames. A
        // subclass would start its own indices after this total.
        return 8 + SliceJpaObject.pcGetManagedFieldCount();
    }

	/**
	 * @hidden
	 */
    public void pcReplaceField(int i)
    {
        // The absolute index is turned into a local one. For instance, with 5 inherited fields, i
        // = 8 gives j = 3, which is id; a negative j belongs to the superclass.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcReplaceField(i);
            return;
        }
        switch(j)
        {
        case 0:
            // Takes the value from the StateManager and writes the field directly, bypassing
            // pcSetbundle, so no change is reported back.
            bundle = pcStateManager.replaceStringField(this, i);
            return;

        case 1:
            description = pcStateManager.replaceStringField(this, i);
            return;

        case 2:
            // Integer and Boolean fields use the object variant and a cast, while the String
            // fields use replaceStringField.
            errorCount = (Integer)pcStateManager.replaceObjectField(this, i);
            return;

        case 3:
            id = pcStateManager.replaceStringField(this, i);
            return;

        case 4:
            isRunning = (Boolean)pcStateManager.replaceObjectField(this, i);
            return;

        case 5:
            objType = pcStateManager.replaceStringField(this, i);
            return;

        case 6:
            oldInfo = pcStateManager.replaceStringField(this, i);
            return;

        case 7:
            optType = pcStateManager.replaceStringField(this, i);
            return;
        }
        // Any local index past 7 is not a field of this class.
        throw new IllegalArgumentException();
    }

	/**
	 * @hidden
	 */
    public void pcReplaceFields(int indices[])
    {
        // Indices are absolute, and each one is dispatched on its own, so one bad index throws
        // partway through the array.
        for(int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);

    }

	/**
	 * @hidden
	 */
    public void pcProvideField(int i)
    {
        // The reverse of pcReplaceField: it hands the field's current value to the StateManager,
        // using the same index mapping.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcProvideField(i);
            return;
        }
        switch(j)
        {
        case 0:
            pcStateManager.providedStringField(this, i, bundle);
            return;

        case 1:
            pcStateManager.providedStringField(this, i, description);
            return;

        case 2:
            pcStateManager.providedObjectField(this, i, errorCount);
            return;

        case 3:
            pcStateManager.providedStringField(this, i, id);
            return;

        case 4:
            pcStateManager.providedObjectField(this, i, isRunning);
            return;

        case 5:
            pcStateManager.providedStringField(this, i, objType);
            return;

        case 6:
            pcStateManager.providedStringField(this, i, oldInfo);
            return;

        case 7:
            pcStateManager.providedStringField(this, i, optType);
            return;
        }
        throw new IllegalArgumentException();
    }

	/**
	 * @hidden
	 */
    public void pcProvideFields(int indices[])
    {
        for(int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);

    }

	/**
	 * @hidden
	 */
    protected void pcCopyField(BatchOperation _pcobj, int i)
    {
        // Copies the raw field from another BatchOperation, with no StateManager notification;
        // inherited indices go to the superclass.
        int j = i - pcInheritedFieldCount;
        if(j < 0)
        {
            super.pcCopyField(_pcobj, i);
            return;
        }
        switch(j)
        {
        case 0:
            bundle = _pcobj.bundle;
            return;

        case 1:
            description = _pcobj.description;
            return;

        case 2:
            errorCount = _pcobj.errorCount;
            return;

        case 3:
            id = _pcobj.id;
            return;

        case 4:
            isRunning = _pcobj.isRunning;
            return;

        case 5:
            objType = _pcobj.objType;
            return;

        case 6:
            oldInfo = _pcobj.oldInfo;
            return;

        case 7:
            optType = _pcobj.optType;
            return;
        }
        throw new IllegalArgumentException();
    }

	/**
	 * @hidden
	 */
    public void pcCopyFields(Object other, int indices[])
    {
        // The cast fails with ClassCastException if other is not a BatchOperation.
        BatchOperation _pcobj = (BatchOperation)other;
        // Copying is allowed only between instances that share the same StateManager, and that
        // manager must not be null.
        if(_pcobj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < indices.length; i++)
            pcCopyField(_pcobj, indices[i]);

    }

	/**
	 * @hidden
	 */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object oid)
    {
        throw new InternalException();
    }

	/**
	 * @hidden
	 */
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

	/**
	 * @hidden
	 */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object oid)
    {
        // Passes the key to the consumer at 3 + pcInheritedFieldCount, which is the id slot in the
        // switch tables.
        super.pcCopyKeyFieldsFromObjectId(fieldconsumer, oid);
        StringId o = (StringId)oid;
        fieldconsumer.storeStringField(3 + pcInheritedFieldCount, o.getId());
    }

	/**
	 * @hidden
	 */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        super.pcCopyKeyFieldsFromObjectId(oid);
        // The oid must be a StringId; its string becomes the raw id field, with no StateManager
        // call.
        StringId o = (StringId)oid;
        id = o.getId();
    }

	/**
	 * @hidden
	 */
    public Object pcNewObjectIdInstance(Object key)
    {
        // Builds a StringId from this class and the given key. The Class object is loaded once and
        // cached in batchOperationClass.
        return new StringId(batchOperationClass != null ? batchOperationClass : (batchOperationClass = loadClass("com.x.teamwork.core.entity.BatchOperation")), (String)key);
    }

	/**
	 * @hidden
	 */
    public Object pcNewObjectIdInstance()
    {
        // Uses the raw id field rather than pcGetid, so building the object id does not report a
        // field access.
        return new StringId(batchOperationClass != null ? batchOperationClass : (batchOperationClass = loadClass("com.x.teamwork.core.entity.BatchOperation")), id);
    }

	/**
	 * @hidden
	 */
    private static final String pcGetbundle(BatchOperation _pcobj)
    {
        // With no StateManager the field is returned as is. Otherwise accessingField runs first,
        // so the manager can load the value before it is read.
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.bundle;
        } else
        {
            _pcobj.pcStateManager.accessingField(0 + pcInheritedFieldCount);
            return _pcobj.bundle;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetbundle(BatchOperation _pcobj, String bundle)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.bundle = bundle;
            return;
        } else
        {
            // The field is not assigned here. The old and new values are passed to the
            // StateManager at absolute index pcInheritedFieldCount + 0.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 0, _pcobj.bundle, bundle, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final String pcGetdescription(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.description;
        } else
        {
            // Index 1 + pcInheritedFieldCount must match case 1 of the switches and position 1 of
            // pcFieldNames.
            _pcobj.pcStateManager.accessingField(1 + pcInheritedFieldCount);
            return _pcobj.description;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetdescription(BatchOperation _pcobj, String description)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.description = description;
            return;
        } else
        {
            // Hands old and new description to the StateManager rather than writing the field.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 1, _pcobj.description, description, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final Integer pcGeterrorCount(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.errorCount;
        } else
        {
            // errorCount sits at local index 2, matching its Integer entry in pcFieldTypes.
            _pcobj.pcStateManager.accessingField(2 + pcInheritedFieldCount);
            return _pcobj.errorCount;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSeterrorCount(BatchOperation _pcobj, Integer errorCount)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.errorCount = errorCount;
            return;
        } else
        {
            // An Integer field, so settingObjectField is used rather than the String variant.
            _pcobj.pcStateManager.settingObjectField(_pcobj, pcInheritedFieldCount + 2, _pcobj.errorCount, errorCount, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final String pcGetid(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.id;
        } else
        {
            // Reads of the key are also reported at local index 3, so a managed instance cannot
            // read id without the manager knowing.
            _pcobj.pcStateManager.accessingField(3 + pcInheritedFieldCount);
            return _pcobj.id;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetid(BatchOperation _pcobj, String id)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.id = id;
            return;
        } else
        {
            // Changing the key of a managed instance goes through the StateManager like any other
            // field.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 3, _pcobj.id, id, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final Boolean pcGetisRunning(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.isRunning;
        } else
        {
            // isRunning is local index 4, the Boolean entry in pcFieldTypes.
            _pcobj.pcStateManager.accessingField(4 + pcInheritedFieldCount);
            return _pcobj.isRunning;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetisRunning(BatchOperation _pcobj, Boolean isRunning)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.isRunning = isRunning;
            return;
        } else
        {
            // A Boolean field, so settingObjectField is used, with the old value passed alongside
            // the new one.
            _pcobj.pcStateManager.settingObjectField(_pcobj, pcInheritedFieldCount + 4, _pcobj.isRunning, isRunning, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final String pcGetobjType(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.objType;
        } else
        {
            // objType is local index 5; it comes after isRunning because the field tables are in
            // alphabetical order.
            _pcobj.pcStateManager.accessingField(5 + pcInheritedFieldCount);
            return _pcobj.objType;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetobjType(BatchOperation _pcobj, String objType)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.objType = objType;
            return;
        } else
        {
            // Passes old and new objType to the StateManager at local index 5.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 5, _pcobj.objType, objType, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final String pcGetoldInfo(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.oldInfo;
        } else
        {
            // oldInfo is local index 6.
            _pcobj.pcStateManager.accessingField(6 + pcInheritedFieldCount);
            return _pcobj.oldInfo;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetoldInfo(BatchOperation _pcobj, String oldInfo)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.oldInfo = oldInfo;
            return;
        } else
        {
            // Passes old and new oldInfo to the StateManager at local index 6.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 6, _pcobj.oldInfo, oldInfo, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private static final String pcGetoptType(BatchOperation _pcobj)
    {
        if(_pcobj.pcStateManager == null)
        {
            return _pcobj.optType;
        } else
        {
            // optType is the last local field, index 7, the highest case the switches accept.
            _pcobj.pcStateManager.accessingField(7 + pcInheritedFieldCount);
            return _pcobj.optType;
        }
    }

	/**
	 * @hidden
	 */
    private static final void pcSetoptType(BatchOperation _pcobj, String optType)
    {
        if(_pcobj.pcStateManager == null)
        {
            _pcobj.optType = optType;
            return;
        } else
        {
            // Passes old and new optType to the StateManager at local index 7.
            _pcobj.pcStateManager.settingStringField(_pcobj, pcInheritedFieldCount + 7, _pcobj.optType, optType, 0);
            return;
        }
    }

	/**
	 * @hidden
	 */
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        // pcSerializing is checked before the default write. If it returns true, the detached
        // state is reset to null once the fields are written.
        boolean serializing = pcSerializing();
        objectoutputstream.defaultWriteObject();
        if(serializing)
            pcSetDetachedState(null);
    }

	/**
	 * @hidden
	 */
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        // Marks the instance as DESERIALIZED before the fields are read back.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        objectinputstream.defaultReadObject();
    }


	/**
	 * @hidden
	 */
    static Class sliceJpaObjectClass;

	/**
	 * @hidden
	 */
    static Class stringClass;

	/**
	 * @hidden
	 */
    static Class integerClass;

	/**
	 * @hidden
	 */
    static Class booleanClass;

	/**
	 * @hidden
	 */
    static Class batchOperationClass;

	/**
	 * @hidden
	 */
    private static int pcInheritedFieldCount;

	/**
	 * @hidden
	 */
    private static String pcFieldNames[];

	/**
	 * @hidden
	 */
    private static Class pcFieldTypes[];

	/**
	 * @hidden
	 */
    private static byte pcFieldFlags[];

	/**
	 * @hidden
	 */
    private static Class pcPCSuperclass;

    static 
    {
        // Must be set first, because every pcGet/pcSet helper and switch offsets by this
        // superclass field count.
        pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
        // Names are in alphabetical order; this position is the local index used by every switch
        // and helper above.
        pcFieldNames = (new String[] {
            "bundle", "description", "errorCount", "id", "isRunning", "objType", "oldInfo", "optType"
        });
        // Types align by position with pcFieldNames: String, String, Integer, String, Boolean,
        // String, String, String. Each Class is loaded once and cached in its static field.
        pcFieldTypes = (new Class[] {
            stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), integerClass != null ? integerClass : (integerClass = loadClass("java.lang.Integer")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), booleanClass != null ? booleanClass : (booleanClass = loadClass("java.lang.Boolean")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String"))
        });
        // One flag byte per field, with the same value for all eight fields.
        pcFieldFlags = (new byte[] {
            26, 26, 26, 26, 26, 26, 26, 26
        });
        // Registers the class, its field tables, superclass SliceJpaObject (also kept in
        // pcPCSuperclass), the alias "BatchOperation" and a prototype instance. Building that
        // prototype runs createId.
        PCRegistry.register(batchOperationClass != null ? batchOperationClass : (batchOperationClass = loadClass("com.x.teamwork.core.entity.BatchOperation")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass = sliceJpaObjectClass != null ? sliceJpaObjectClass : (sliceJpaObjectClass = loadClass("com.x.base.core.entity.SliceJpaObject")), "BatchOperation", new BatchOperation());
    }
}
