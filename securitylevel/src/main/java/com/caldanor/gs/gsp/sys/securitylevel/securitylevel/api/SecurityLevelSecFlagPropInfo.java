/*
 * Describes the SecFlag property: an optional String of length 10, the shortest string length
 * among the registered properties. Precision is 0 and the display key ends in SecFlag.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSecFlagPropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "SecFlag";
    }

    @Override
    public boolean getRequired() {
        return false;
    }

    @Override
    public int getPrecision() {
        return 0;
    }

    @Override
    public int getLength() {
        return 10;
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.SecFlag.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
