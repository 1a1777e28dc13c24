/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bef.spi.entity.info;

import com.caldanor.edp.cef.entity.entity.FieldType;

public abstract class BePropInfo {
    public abstract String getName();

    public abstract boolean getRequired();

    public abstract int getPrecision();

    public abstract int getLength();

    public abstract String getDisplayValueKey();

    public abstract FieldType getType();
}
