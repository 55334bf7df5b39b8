/*
 * A JPA entity that holds one large text configuration value in table TEW2_SYSTEMCONFIG_LOB, keyed
 * by a string id. The id is generated when the object is constructed. The value is stored as a LOB
 * that is loaded together with its row.
 */
package com.x.teamwork.core.entity;

import com.x.base.core.entity.JpaObject;
import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.FieldDescribe;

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

/**
 * The unique constraint spans xid plus the create time, update time and sequence columns, which
 * this class does not declare and so must be mapped by SliceJpaObject. TABLE_PER_CLASS gives any
 * subclass its own table.
 */
@ContainerEntity(dumpSize = 1000, type = ContainerEntity.Type.content, reference = ContainerEntity.Reference.strong)
@Entity
@Table(name = SystemConfigLobValue.TABLE, uniqueConstraints = {
        @UniqueConstraint(name = "TEW2_SYSTEMCONFIG_LOB_DUC", columnNames = { "xid", "xcreateTime", "xupdateTime",
                "xsequence" }) })
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class SystemConfigLobValue extends SliceJpaObject {

    private static final long serialVersionUID = 1325197931747463979L;
    public static final String TABLE = "TEW2_SYSTEMCONFIG_LOB";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @FieldDescribe("数据库主键,自动生成.")
    @Id
    @Column(length = JpaObject.length_64B, name = "xid")
    private String id = createId();

    // The method is left empty because there are no derived fields to fill in before a save.
    @Override
    public void onPersist() throws Exception {

    }

    public String getLobValue() {
        return lobValue;
    }

    public void setLobValue(String lobValue) {
        this.lobValue = lobValue;
    }

    @Lob
    @Basic(fetch = FetchType.EAGER)
    @FieldDescribe("配置值")
    @Column(name = "xlobValue", length = 1048576)
    private String lobValue = "";

}
