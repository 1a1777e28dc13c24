/*
 * Describes the Seclevel property as an optional integer field, labelled through its resource key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSeclevelPropInfo extends VoPropInfo {

    public String getName() {
        return "Seclevel";
    }

    public boolean getRequired() {
        return false;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        // Length and precision are both 0 here, as they are for State, the other integer property.
        return 0;
    }

    public String getDisplayValueKey() {
        // The property segment keeps the casing Seclevel, which differs from the SecurityLevel
        // node segment before it.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.Seclevel.Name";
    }

    public FieldType getType() {
        return FieldType.Integer;
    }
}
