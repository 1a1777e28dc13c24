/*
 * Describes the Name property: an optional String of length 36 with precision 0. Its display key
 * ends in Name.Name because the property itself is called Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelNamePropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "Name";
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
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.Name.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
