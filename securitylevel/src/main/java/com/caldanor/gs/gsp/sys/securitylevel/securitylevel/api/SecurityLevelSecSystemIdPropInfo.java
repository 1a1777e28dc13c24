/*
 * Describes the SecSystemId property: an optional String of length 36 with precision 0. It is
 * labelled through a resource key ending in SecSystemId.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSecSystemIdPropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "SecSystemId";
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
        return 36;
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.SecSystemId.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
