/*
 * Maps each of the seven property names of the SecurityLevel view entity to the class that
 * describes its metadata; it declares no unique constraints.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoEntityInfo;

import java.util.HashMap;

public class SecurityLevelEntityInfo extends VoEntityInfo {


    public HashMap<String, Class> getProptyInfoTypes() {

        // Builds a new map on each call, so callers may change it freely; keys are case-sensitive
        // as written, with lower-case code beside upper-case State.
        HashMap<String, Class> dic = new HashMap<String, Class>();
        dic.put("SecSystemId", SecurityLevelSecSystemIdPropInfo.class);
        dic.put("code", SecurityLevelcodePropInfo.class);
        dic.put("State", SecurityLevelStatePropInfo.class);
        dic.put("ID", SecurityLevelIDPropInfo.class);
        dic.put("Seclevel", SecurityLevelSeclevelPropInfo.class);
        dic.put("SecFlag", SecurityLevelSecFlagPropInfo.class);
        dic.put("Name", SecurityLevelNamePropInfo.class);

        return dic;
    }

    public HashMap<String, Class> getUniqueConstraintInfoTypes() {

        // Stays empty because no unique constraint info is registered.
        HashMap<String, Class> dic = new HashMap<String, Class>();
        return dic;
    }
}
