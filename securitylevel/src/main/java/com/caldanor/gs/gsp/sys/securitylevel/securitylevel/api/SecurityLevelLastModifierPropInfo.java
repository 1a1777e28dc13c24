/*
 * Describes the LastModifier property: an optional String of length 100, the same length as
 * creator, with precision 0. It is labelled through a resource key ending in LastModifier.Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelLastModifierPropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "LastModifier";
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
        return 100;
    }

    @Override
    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.LastModifier.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
