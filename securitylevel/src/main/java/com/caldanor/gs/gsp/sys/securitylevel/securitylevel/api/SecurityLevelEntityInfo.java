/*
 * Supplies the SecurityLevel metadata catalogue by mapping each property name to the PropInfo
 * class that describes it, and reports that the entity has no unique constraints.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BeEntityInfo;

public class SecurityLevelEntityInfo extends BeEntityInfo {

    public SecurityLevelEntityInfo() {
    }

    @Override
    public java.util.HashMap<String, Class> getProptyInfoTypes() {
        java.util.HashMap<String, Class> dic = new java.util.HashMap<String, Class>();
        dic.put("SecSystemId", SecurityLevelSecSystemIdPropInfo.class);
        dic.put("creator", SecurityLevelcreatorPropInfo.class);
        dic.put("LastModifier", SecurityLevelLastModifierPropInfo.class);
        dic.put("code", SecurityLevelcodePropInfo.class);
        dic.put("CreatedTime", SecurityLevelCreatedTimePropInfo.class);
        dic.put("State", SecurityLevelStatePropInfo.class);
        dic.put("LastModifiedTime", SecurityLevelLastModifiedTimePropInfo.class);
        dic.put("ID", SecurityLevelIDPropInfo.class);
        dic.put("Seclevel", SecurityLevelSeclevelPropInfo.class);
        dic.put("SecFlag", SecurityLevelSecFlagPropInfo.class);
        dic.put("Name", SecurityLevelNamePropInfo.class);
        return dic;
    }


    @Override
    public java.util.HashMap<String, Class> getUniqueConstraintInfoTypes() {

        java.util.HashMap<String, Class> dic = new java.util.HashMap<String, Class>();


        return dic;

    }

}
