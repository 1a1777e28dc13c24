/*
 * Describes the code property as an optional string field of length 36 with precision 0.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelcodePropInfo extends VoPropInfo {

    public String getName() {
        // Lower-case code must match the key registered in SecurityLevelEntityInfo, since the map
        // lookup is case-sensitive.
        return "code";
    }

    public boolean getRequired() {
        return false;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        return 36;
    }

    public String getDisplayValueKey() {
        // The key keeps the lower-case code segment, matching the property name.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.code.Name";
    }

    public FieldType getType() {
        return FieldType.String;
    }

}
