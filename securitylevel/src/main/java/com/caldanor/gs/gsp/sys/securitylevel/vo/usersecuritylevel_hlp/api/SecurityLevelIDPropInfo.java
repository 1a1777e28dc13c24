/*
 * Describes the ID property as a string field of length 36 with precision 0, labelled through the
 * returned resource key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelIDPropInfo extends VoPropInfo {

    public String getName() {
        return "ID";
    }

    public boolean getRequired() {
        // Of the seven property infos registered in SecurityLevelEntityInfo, this is the only one
        // that returns true.
        return true;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        return 36;
    }

    public String getDisplayValueKey() {
        // The key follows the pattern ...SecurityLevel.<property>.Name, with ID as the property
        // segment.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.ID.Name";
    }

    public FieldType getType() {
        return FieldType.String;
    }

}
