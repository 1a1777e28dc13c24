/*
 * Declares the view-side record for a security level, which is read and written through typed
 * getters and setters. The root annotation names ID as the key field and HelpMappingUtil as both
 * the mapping and record type. Each getter's property name matches a SecurityLevelNames constant
 * and a case in the convertors and the default-value reader, so renaming a property means changing
 * all of them together.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.api.attribute.VMRootAttribute;
import com.caldanor.edp.cef.api.attr.PropertyGetAtrribute;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * Module :    业务字段
 */
@VMRootAttribute(objectCode = "SecurityLevel",  voId = "688941d3-0290-46bc-9c5b-504c73cbd002", mappingType = HelpMappingUtil.class, recordType = HelpMappingUtil.class, id = "e191637e-57e1-468a-bff1-9a0180543f44", refBEObjectCode = "SecurityLevel", keyFieldName = "ID")
public interface ISecurityLevelView   extends  IEntityData  {


    //<editor-fold desc="ID">
    @PropertyGetAtrribute(propName = "ID")
    String getID();

    void setID(String value);

    //</editor-fold>

    //<editor-fold desc="code">
    @PropertyGetAtrribute(propName = "code")
    String getcode();

    void setcode(String value);

    //</editor-fold>

    //<editor-fold desc="Name">
    @PropertyGetAtrribute(propName = "Name")
    String getName();

    void setName(String value);

    //</editor-fold>

    //<editor-fold desc="SecFlag">
    @PropertyGetAtrribute(propName = "SecFlag")
    String getSecFlag();

    void setSecFlag(String value);

    //</editor-fold>

    //<editor-fold desc="SecSystemId">
    @PropertyGetAtrribute(propName = "SecSystemId")
    String getSecSystemId();

    void setSecSystemId(String value);

    //</editor-fold>

    //<editor-fold desc="Seclevel">
    @PropertyGetAtrribute(propName = "Seclevel")
    Integer getSeclevel();

    /**
     * Seclevel and State are Integer rather than int, so they can be null. The default-value
     * reader parses both of them with readInt.
     */
    void setSeclevel(Integer value);

    //</editor-fold>

    //<editor-fold desc="State">
    @PropertyGetAtrribute(propName = "State")
    Integer getState();

    void setState(Integer value);

    //</editor-fold>


}
