/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.cef.entity.entity.FieldType;

public abstract class SimpleUdtRefPropInfo {
    public abstract String getName();

    public abstract boolean getRequired();

    public abstract int getPrecision();

    public abstract int getLength();

    public abstract String getDisplayValueKey();

    public abstract FieldType getType();
}
