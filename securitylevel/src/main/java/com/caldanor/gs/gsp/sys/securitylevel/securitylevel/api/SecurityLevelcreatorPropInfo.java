/*
 * Describes the property spelled in lower case as "creator": an optional String of length 100 with
 * precision 0. SecurityLevelEntityInfo registers it under the same lower-case key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BePropInfo;
import com.caldanor.edp.cef.entity.entity.FieldType;

public class SecurityLevelcreatorPropInfo extends BePropInfo {
    @Override
    public String getName() {
        return "creator";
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
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.SecurityLevel.creator.Name";
    }

    @Override
    public FieldType getType() {
        return FieldType.String;
    }
}
