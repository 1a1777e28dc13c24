/*
 * Describes the State property as an optional integer field, labelled through its resource key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelStatePropInfo extends VoPropInfo {

    public String getName() {
        return "State";
    }

    public boolean getRequired() {
        return false;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        // Both values are 0, the same settings Seclevel uses for its integer type.
        return 0;
    }

    public String getDisplayValueKey() {
        // This key follows the same ...SecurityLevel.<property>.Name pattern as the other property
        // infos.
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.State.Name";
    }

    public FieldType getType() {
        return FieldType.Integer;
    }
}
