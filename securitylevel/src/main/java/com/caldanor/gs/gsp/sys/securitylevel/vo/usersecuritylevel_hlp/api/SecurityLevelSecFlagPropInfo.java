/*
 * Describes the SecFlag property as an optional string field with precision 0, labelled through
 * its resource key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.VoPropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSecFlagPropInfo extends VoPropInfo {

    public String getName() {
        return "SecFlag";
    }

    public boolean getRequired() {
        return false;
    }

    public int getPrecision() {
        return 0;
    }

    public int getLength() {
        // At 10, this is the shortest string length among these property infos; ID, Name, code and
        // SecSystemId each allow 36.
        return 10;
    }

    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.SecurityLevel.SecFlag.Name";
    }

    public FieldType getType() {
        return FieldType.String;
    }
}
