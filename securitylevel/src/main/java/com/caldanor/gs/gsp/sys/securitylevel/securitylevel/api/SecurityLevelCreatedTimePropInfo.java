/*
 * Describes the CreatedTime property of SecurityLevel for the entity metadata: a DateTime field
 * that is not required, with length and precision both 0. It is labelled through a resource key
 * ending in CreatedTime.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelCreatedTimePropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "CreatedTime";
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
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.CreatedTime.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.DateTime;
    }
}
