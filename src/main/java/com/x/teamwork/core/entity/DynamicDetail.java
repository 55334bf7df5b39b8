/*
 * Persists one long text body under a string id, and carries the OpenJPA persistence-capable
 * plumbing for its two fields by hand. The public getters and setters go through static pc
 * accessors. These read or write the field directly when no StateManager is attached, and
 * otherwise tell the StateManager first. Field indexes are absolute: this class's fields come
 * after the inherited ones, so content is pcInheritedFieldCount + 0 and id is
 * pcInheritedFieldCount + 1. Every replace, provide and copy method subtracts the inherited count
 * and hands negative results to SliceJpaObject.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * Table-per-class inheritance gives this concrete class its own table. The unique constraint names
 * column names that are not declared in this class, so they must come from the inherited mapping.
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = DynamicDetail.TABLE, uniqueConstraints = {
		@UniqueConstraint(name = DynamicDetail.TABLE + "_DUC", columnNames = { "xid",
				"xcreateTime", "xupdateTime", "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class DynamicDetail extends SliceJpaObject implements PersistenceCapable {

	private static final long serialVersionUID = 3856138316794473794L;
	public static final String TABLE = "TEW2_DYNAMIC_DETAIL";

	// Reading through pcGetid lets a managed instance report the access to its StateManager before
	// the value is returned.
	@Override
	public String getId() {

		return pcGetid(this);

	}

	@Override
	public void setId(String id) {
		pcSetid(this, id);
	}

	// Each new instance gets an id from createId() when it is constructed, including the prototype
	// passed to PCRegistry. pcClearFields resets it to null when a caller asks for cleared fields.
	@Id
	@Column(length = JpaObject.length_64B, name = "xid")
	@FieldDescribe("数据库主键,自动生成.")
	private String id = createId();

	// The string must match the "content" entry in pcFieldNames for lookups by field name to line
	// up.
	public static final String content_FIELDNAME = "content";
	// Eager fetch loads this large text with the row instead of deferring it to first access.
	@FieldDescribe("详细内容信息")
	@Basic(fetch = FetchType.EAGER)
	@Lob
	@Column(length = 1048576, name = "xcontent")
	private String content;

	// Nothing is derived before persisting; the id is already set at construction.
	@Override
	public void onPersist() throws Exception {

	}
	
	public String getContent() {
		return pcGetcontent(this);
	}

	public void setContent(String content) {
		pcSetcontent(this, content);
	}

	 /**
     * Return the enhancer version contract. This is an internal
     * OpenJPA-specific version.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 196634845;
    }
    // Turns the checked ClassNotFoundException into an error so this helper can be used inside
    // static field initialisers, which cannot throw checked exceptions.
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    // Clears the inherited fields first, then this class's own fields.
    protected void pcClearFields()
    {
        super.pcClearFields();
        content = null;
        id = null;
    }

    // lazily resolved class references
    static Class sliceJpaObjectClass;
    // Shared by both entries of pcFieldTypes: the first entry resolves and stores it, and the
    // second reuses it.
    static Class stringClass;
    static Class dynamicDetailClass;
    // Clearing runs before the key is copied from oid, so the id taken from the object id is not
    // wiped out afterwards.
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object oid, boolean clearFields)
    {
        DynamicDetail dynamicdetail = new DynamicDetail();
        if(clearFields)
            dynamicdetail.pcClearFields();
        dynamicdetail.pcStateManager = statemanager;
        dynamicdetail.pcCopyKeyFieldsFromObjectId(oid);
        return dynamicdetail;
    }

    // Without an object id the instance keeps the id made by createId(), unless clearFields nulls
    // it.
    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean clearFields)
    {
        DynamicDetail dynamicdetail = new DynamicDetail();
        if(clearFields)
            dynamicdetail.pcClearFields();
        dynamicdetail.pcStateManager = statemanager;
        return dynamicdetail;
    }

    // Array position sets each field's relative index (content 0, id 1). It must match the switch
    // cases and the order of pcFieldTypes and pcFieldFlags.
    private static String pcFieldNames[] = {
        "content", "id"
    };
    private static Class pcFieldTypes[] = {
    	stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
    	stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))
    	
    };
    private static byte pcFieldFlags[] = {
        26, 26
    };
    // Computed once when the class loads. For example, if the superclass manages 3 fields, content
    // has absolute index 3 and id has 4.
    private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
    private static Class pcPCSuperclass = sliceJpaObjectClass != null ? sliceJpaObjectClass : ( sliceJpaObjectClass = classForName("com.x.base.core.entity.SliceJpaObject"));

    // The total count is this class's 2 fields plus all inherited ones.
    protected static int pcGetManagedFieldCount()
    {
        return 2 + SliceJpaObject.pcGetManagedFieldCount();
    }

    // Pulls a new value from the StateManager into the field. For example, i =
    // pcInheritedFieldCount + 1 gives relative index 1, so id is replaced. A relative index of 2
    // or more throws IllegalArgumentException.
    public void pcReplaceField(int i)
    {
        int relativeIndex = i - pcInheritedFieldCount;
        if(relativeIndex < 0)
        {
            super.pcReplaceField(i);
            return;
        }
        switch(relativeIndex)
        {
        case 0:
            content = pcStateManager.replaceStringField(this, i);
            return;

        case 1:
            id = pcStateManager.replaceStringField(this, i);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fieldIndexes[])
    {
        for(int i = 0; i < fieldIndexes.length; i++)
            pcReplaceField(fieldIndexes[i]);

    }

    // Pushes the current raw value of the indexed field to the StateManager. The index is mapped
    // the same way as in pcReplaceField.
    public void pcProvideField(int i)
    {
        int relativeIndex = i - pcInheritedFieldCount;
        if(relativeIndex < 0)
        {
            super.pcProvideField(i);
            return;
        }
        switch(relativeIndex)
        {
        case 0:
            pcStateManager.providedStringField(this, i, content);
            return;

        case 1:
            pcStateManager.providedStringField(this, i, id);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fieldIndexes[])
    {
        for(int i = 0; i < fieldIndexes.length; i++)
            pcProvideField(fieldIndexes[i]);

    }

    // Copies straight from the other instance's raw fields without telling any StateManager.
    protected void pcCopyField(DynamicDetail dynamicdetail, int i)
    {
        int relativeIndex = i - pcInheritedFieldCount;
        if(relativeIndex < 0)
        {
            super.pcCopyField(dynamicdetail, i);
            return;
        }
        switch(relativeIndex)
        {
        case 0:
            content = dynamicdetail.content;
            return;

        case 1:
            id = dynamicdetail.id;
            return;
        }
        throw new IllegalArgumentException();
    }

    // Both instances must share the same StateManager and it must not be null. A mismatch throws
    // IllegalArgumentException first; two nulls pass that check and then throw
    // IllegalStateException.
    public void pcCopyFields(Object source, int fieldIndexes[])
    {
        DynamicDetail dynamicdetail = (DynamicDetail)source;
        if(dynamicdetail.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndexes.length; i++)
            pcCopyField(dynamicdetail, fieldIndexes[i]);

    }

    // Copying key fields into an object id is not supported here: both overloads always throw
    // InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    // Passes the key to the consumer at id's absolute index. An object id that is not a StringId
    // throws ClassCastException.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object objectId)
    {
        super.pcCopyKeyFieldsFromObjectId(fieldconsumer, objectId);
        StringId oid = (StringId)objectId;
        fieldconsumer.storeStringField(1 + pcInheritedFieldCount, oid.getId());
    }

    // Assigns the key straight to the field, bypassing any StateManager.
    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    {
        super.pcCopyKeyFieldsFromObjectId(objectId);
        StringId oid = (StringId)objectId;
        id = oid.getId();
    }

    // The key is cast to String, so a key of any other type throws ClassCastException.
    public Object pcNewObjectIdInstance(Object key)
    {
        return new StringId(dynamicDetailClass != null ? dynamicDetailClass : (dynamicDetailClass = classForName("com.x.teamwork.core.entity.DynamicDetail")), (String)key);
    }

    // Builds the object id from the raw id field without reporting the access.
    public Object pcNewObjectIdInstance()
    {
        return new StringId(dynamicDetailClass != null ? dynamicDetailClass : (dynamicDetailClass = classForName("com.x.teamwork.core.entity.DynamicDetail")), id);
    }

    // With a StateManager attached, accessingField lets it load or track the field before the raw
    // value is read.
    private static final String pcGetcontent(DynamicDetail dynamicdetail)
    {
        if(dynamicdetail.pcStateManager == null)
            return dynamicdetail.content;
        dynamicdetail.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return dynamicdetail.content;
    }

    // When managed, the old and new values go to the StateManager instead of being assigned here,
    // so the change can be tracked.
    private static final void pcSetcontent(DynamicDetail dynamicdetail, String content)
    {
        if(dynamicdetail.pcStateManager == null)
        {
            dynamicdetail.content = content;
            return;
        } else
        {
            dynamicdetail.pcStateManager.settingStringField(dynamicdetail, pcInheritedFieldCount + 0, dynamicdetail.content, content, 0);
            return;
        }
    }

    private static final String pcGetid(DynamicDetail dynamicdetail)
    {
        if(dynamicdetail.pcStateManager == null)
            return dynamicdetail.id;
        dynamicdetail.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return dynamicdetail.id;
    }

    private static final void pcSetid(DynamicDetail dynamicdetail, String id)
    {
        if(dynamicdetail.pcStateManager == null)
        {
            dynamicdetail.id = id;
            return;
        } else
        {
            dynamicdetail.pcStateManager.settingStringField(dynamicdetail, pcInheritedFieldCount + 1, dynamicdetail.id, id, 0);
            return;
        }
    }
    
    
   static {
	   // Static initialisers run in order, so this registration must follow the pc arrays; moved
	   // above them, it would register null metadata.
	   PCRegistry.register(DynamicDetail.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "DynamicDetail", new DynamicDetail());
   }

    // Checks whether serialization is in progress before writing, and clears the detached state
    // only in that case.
    private void writeObject(ObjectOutputStream objectoutputstream)
        throws IOException
    {
        boolean serializing = pcSerializing();
        objectoutputstream.defaultWriteObject();
        if(serializing)
            pcSetDetachedState(null);
    }

    // Marks the instance as deserialized before its fields are read back.
    private void readObject(ObjectInputStream objectinputstream)
        throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        objectinputstream.defaultReadObject();
    }
}
