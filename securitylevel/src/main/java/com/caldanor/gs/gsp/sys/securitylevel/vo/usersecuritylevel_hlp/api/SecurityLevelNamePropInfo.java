/*
 * Describes the Name property as an optional string field of length 36 with precision 0.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelNamePropInfo extends VoPropInfo {

    public String getName() {
        return "Name";
    }

    public boolean getRequired() {
        return false;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        // Allows the same 36 characters as ID, code and SecSystemId.
        return 36;
    }

    public String getDisplayValueKey() {
        // The key follows the pattern ...SecurityLevel.<property>.Name, so it ends in Name.Name
        // here.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.Name.Name";
    }

    public FieldType getType() {
        return FieldType.String;
    }

}
