/*
 * Stores one link between a project group and a project as a JPA entity with three string fields:
 * groupId, id and projectId. The entity follows OpenJPA's PersistenceCapable contract. Public
 * getters and setters go through static pcGet/pcSet helpers. These touch the field directly when
 * no state manager is attached; otherwise they notify pcStateManager first. The state manager
 * moves values by absolute field index: the index minus pcInheritedFieldCount selects groupId (0),
 * id (1) or projectId (2), and negative results are passed to SliceJpaObject. The static
 * initializer registers names, types and flags with PCRegistry in that same order, and identity is
 * a StringId built from id.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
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
 * 数据为项目与项目组关系
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = ProjectGroupRele.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = ProjectGroupRele.TABLE + "_DUC", columnNames = {"xid", "xcreateTime", "xupdateTime", "xsequence"})})
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class ProjectGroupRele extends SliceJpaObject implements PersistenceCapable {
    private static final long serialVersionUID = 3856138316794473794L;
    // Also prefixes the unique constraint name and both index names, so the groupId index is named
    // TEW2_PROJECTGROUP_RELE_groupId.
    public static final String TABLE = "TEW2_PROJECTGROUP_RELE";

    // Filled by createId() when the object is constructed, so a fresh instance already has a key;
    // its column xid is one of the four columns in the unique constraint.
    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = JpaObject.length_64B, name = "xid")
    private String id = createId();

    @FieldDescribe("项目组ID")
    @Column(length = 255, name = "xgroupId")
    @Index(name = TABLE + "_" + groupId_FIELDNAME)
    private String groupId;


    // Used in the groupId index name above; it can be referenced before its declaration because it
    // is a compile-time constant.
    public static final String groupId_FIELDNAME = "groupId";


    @FieldDescribe("项目ID")
    @Column(length = 255, name = "xprojectId")
    @Index(name = TABLE + "_" + projectId_FIELDNAME)
    private String projectId;

    public static final String projectId_FIELDNAME = "projectId";

    public void onPersist() throws Exception {

    }

    // Each accessor delegates to its pc helper so that an attached state manager sees every read
    // and write.
    public String getGroupId() {
        return pcGetgroupId(this);
    }

    public void setGroupId(String groupId) {
        pcSetgroupId(this, groupId);
    }

    public String getId() {
        return pcGetid(this);
    }

    public void setId(String id) {
        pcSetid(this, id);
    }

    public String getProjectId() {
        return pcGetprojectId(this);
    }

    public void setProjectId(String projectId) {
        pcSetprojectId(this, projectId);
    }

    // Cache for the superclass Class object, filled lazily when pcPCSuperclass is initialised.
    static Class sliceJpaObjectClass;

    // Runs after the superclass has cleared its own fields; pcNewInstance calls it when
    // clearFields is true, which also drops the id set by createId().
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        groupId = null;
        id = null;
        projectId = null;
    }

    // Adds the three local fields to the superclass count, so if SliceJpaObject manages N fields
    // this returns N+3.
    protected static int pcGetManagedFieldCount() {
        return 3 + SliceJpaObject.pcGetManagedFieldCount();
    }

    // The state manager pushes a value into one field. For example, if pcInheritedFieldCount is 5,
    // index 6 gives i=1 and sets id, while index 3 goes to the superclass.
    @Override
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
        } else {
            switch (i) {
                case 0:
                    groupId = pcStateManager.replaceStringField(this, fieldIndex);
                    return;
                case 1:
                    id = pcStateManager.replaceStringField(this, fieldIndex);
                    return;
                case 2:
                    projectId = pcStateManager.replaceStringField(this, fieldIndex);
                    return;
            }
            // Reached only when the local offset is 3 or more.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    // Works in the opposite direction to pcReplaceField, handing the current raw value of the
    // indexed field to the state manager.
    @Override
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
        } else {
            switch (i) {
                case 0:
                    pcStateManager.providedStringField(this, fieldIndex, groupId);
                    return;
                case 1:
                    pcStateManager.providedStringField(this, fieldIndex, id);
                    return;
                case 2:
                    pcStateManager.providedStringField(this, fieldIndex, projectId);
                    return;
            }

            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcProvideField(fieldIndices[i]);
        }
    }

    // Copies raw values from another instance without notifying any state manager, using the same
    // offset rule as pcReplaceField.
    protected void pcCopyField(ProjectGroupRele other, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(other, fieldIndex);
        } else {
            switch (i) {
                case 0:
                    groupId = other.groupId;
                    return;
                case 1:
                    id = other.id;
                    return;
                case 2:
                    projectId = other.projectId;
                    return;
            }
            throw new IllegalArgumentException();
        }
    }

    // Both objects must share one non-null state manager. Different managers throw
    // IllegalArgumentException; if both are null the first check passes and IllegalStateException
    // is thrown.
    @Override
    public void pcCopyFields(Object object, int[] fieldIndices) {
        ProjectGroupRele projectGroupRele = (ProjectGroupRele) object;
        if (projectGroupRele.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        } else if (pcStateManager == null) {
            throw new IllegalStateException();
        } else {
            for (int i = 0; i < fieldIndices.length; ++i) {
                pcCopyField(projectGroupRele, fieldIndices[i]);
            }
        }
    }

    // Copying key fields into an object id is not supported for this entity; both overloads throw.
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier, Object object) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object object) {
        throw new InternalException();
    }

    // Offset 1 is the id field, so the StringId value goes to the consumer at id's absolute index.
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer, Object object) {
        super.pcCopyKeyFieldsFromObjectId(fieldConsumer, object);
        StringId stringId = (StringId) object;
        fieldConsumer.storeStringField(1 + pcInheritedFieldCount, stringId.getId());
    }

    // Writes id directly, bypassing the state manager; pcNewInstance uses this to give a new
    // instance the identity of the requested object id.
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object object) {
        super.pcCopyKeyFieldsFromObjectId(object);
        StringId stringId = (StringId) object;
        this.id = stringId.getId();
    }

    // Wraps the given string key with this class, resolving the class once and caching it in
    // projectGroupReleClass.
    @Override
    public Object pcNewObjectIdInstance(Object object) {
        return new StringId(ProjectGroupRele.projectGroupReleClass == null
                ? ProjectGroupRele.projectGroupReleClass = classForName("com.x.teamwork.core.entity.ProjectGroupRele")
                : ProjectGroupRele.projectGroupReleClass, (String) object);
    }

    // Builds the identity from the current id field.
    @Override
    public Object pcNewObjectIdInstance() {
        return new StringId(ProjectGroupRele.projectGroupReleClass == null
                ? ProjectGroupRele.projectGroupReleClass = ProjectGroupRele
                .classForName("com.x.teamwork.core.entity.ProjectGroupRele")
                : ProjectGroupRele.projectGroupReleClass, this.id);
    }

    // Without a state manager the field is returned as is; with one, accessingField is called
    // first so the manager can load the value before it is read.
    private final static String pcGetgroupId(ProjectGroupRele rele) {
        if (rele.pcStateManager == null) {
            return rele.groupId;
        }
        rele.pcStateManager.accessingField(ProjectGroupRele.pcInheritedFieldCount + 0);
        return rele.groupId;
    }

    // When managed, this helper does not assign the field itself; it passes the old and new values
    // to settingStringField.
    private final static void pcSetgroupId(ProjectGroupRele rele, String groupId) {
        if (rele.pcStateManager == null) {
            rele.groupId = groupId;
        } else {
            rele.pcStateManager.settingStringField(rele, ProjectGroupRele.pcInheritedFieldCount + 0, rele.groupId, groupId,
                    0);
        }
    }

    private final static String pcGetid(ProjectGroupRele rele) {
        if (rele.pcStateManager == null) {
            return rele.id;
        }
        rele.pcStateManager.accessingField(ProjectGroupRele.pcInheritedFieldCount + 1);
        return rele.id;
    }

    private final static void pcSetid(ProjectGroupRele rele, String id) {
        if (rele.pcStateManager == null) {
            rele.id = id;
        } else {
            rele.pcStateManager.settingStringField(rele, ProjectGroupRele.pcInheritedFieldCount + 1, rele.id, id, 0);
        }
    }

    private final static String pcGetprojectId(ProjectGroupRele rele) {
        if (rele.pcStateManager == null) {
            return rele.projectId;
        }
        rele.pcStateManager.accessingField(ProjectGroupRele.pcInheritedFieldCount + 2);
        return rele.projectId;
    }

    private final static void pcSetprojectId(ProjectGroupRele rele, String projectId) {
        if (rele.pcStateManager == null) {
            rele.projectId = projectId;
        } else {
            rele.pcStateManager.settingStringField(rele, ProjectGroupRele.pcInheritedFieldCount + 2, rele.projectId,
                    projectId, 0);
        }
    }

    // Computed once at class initialisation and used as the base for every local field index.
    private static int pcInheritedFieldCount = SliceJpaObject.pcGetManagedFieldCount();
    private static Class projectGroupReleClass;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    // Resolved during class initialisation through classForName and passed to PCRegistry as the
    // persistent superclass.
    private static Class pcPCSuperclass = sliceJpaObjectClass == null
            ? sliceJpaObjectClass = classForName("com.x.base.core.entity.SliceJpaObject")
            : sliceJpaObjectClass;
    private static Class stringClass;

    // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
    // lookup can be used in static field initialisers.
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 196634845;
    }

    static {
        // The order here must match the switch cases and the index offsets in the pc helpers.
        pcFieldNames = new String[]{"groupId", "id", "projectId"};
        // The first element loads String and caches it, and the next two reuse the cached value.
        pcFieldTypes = new Class[]{
                stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
                stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
                stringClass == null ? stringClass = classForName("java.lang.String") : stringClass};
        pcFieldFlags = new byte[]{26, 26, 26};
        // Registers metadata together with a prototype instance; building it runs the constructor
        // and therefore createId().
        PCRegistry.register(
                projectGroupReleClass == null ? projectGroupReleClass = classForName(
                        "com.x.teamwork.core.entity.ProjectGroupRele") : projectGroupReleClass,
                pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "ProjectGroupRele",
                new ProjectGroupRele());
    }

    // The new instance is cleared if requested, attached to the given manager, and then takes its
    // id from the object id.
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
        ProjectGroupRele projectGroupRele = new ProjectGroupRele();
        if (clearFields) {
            projectGroupRele.pcClearFields();
        }

        projectGroupRele.pcStateManager = stateManager;
        projectGroupRele.pcCopyKeyFieldsFromObjectId(objectId);
        return projectGroupRele;
    }

    // With clearFields false, the new instance keeps the id that createId() gave it.
    @Override
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        ProjectGroupRele projectGroupRele = new ProjectGroupRele();
        if (clearFields) {
            projectGroupRele.pcClearFields();
        }

        projectGroupRele.pcStateManager = stateManager;
        return projectGroupRele;
    }

    // pcSerializing is checked before the default write; if it returned true, the detached state
    // is reset to null after the fields are written.
    private void writeObject(ObjectOutputStream stream) throws IOException {
        boolean serializing = this.pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            this.pcSetDetachedState(null);
        }

    }

    // Marks the object as deserialized before its fields are restored.
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

}
