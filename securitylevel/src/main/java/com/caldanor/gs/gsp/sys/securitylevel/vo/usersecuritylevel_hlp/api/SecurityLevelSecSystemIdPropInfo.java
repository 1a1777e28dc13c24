/*
 * Describes the SecSystemId property as an optional string field of length 36 with precision 0.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSecSystemIdPropInfo extends VoPropInfo {

    public String getName() {
        return "SecSystemId";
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
        // This key and the map key in SecurityLevelEntityInfo both use the exact casing
        // SecSystemId.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.SecSystemId.Name";
    }

    public FieldType getType() {
        return FieldType.String;
    }
}
