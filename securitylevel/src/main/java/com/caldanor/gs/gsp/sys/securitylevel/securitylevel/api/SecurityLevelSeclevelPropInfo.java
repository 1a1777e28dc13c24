/*
 * Describes the Seclevel property: an optional Integer whose length and precision are both 0, like
 * the other non-string fields. It is labelled through a resource key ending in Seclevel.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelSeclevelPropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "Seclevel";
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
        return 0;
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.Seclevel.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.Integer;
    }
}
