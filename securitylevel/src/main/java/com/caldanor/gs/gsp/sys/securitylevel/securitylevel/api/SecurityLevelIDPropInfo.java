/*
 * Describes the ID property: a required String of length 36 with precision 0. It is the only
 * required property among those SecurityLevelEntityInfo registers, and it is labelled through a
 * resource key ending in ID.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelIDPropInfo extends BePropInfo {

    @Override
    public String getName() {
        return "ID";
    }

    @Override
    public boolean getRequired() {
        return true;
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
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.ID.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
