/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;

public abstract class SimpleUdtPropInfo {
    public abstract boolean getRequiredAsConstraint();

    public abstract String getName();

    public abstract boolean getRequired();

    public abstract int getPrecision();

    public abstract int getLength();

    public abstract String getDisplayValueKey();

    public abstract FieldType getType();

    public abstract AssociationInfo getAssociationInfo();

    public abstract Class getAssociationInfoType();

    public abstract boolean getIsAssociation();
}
