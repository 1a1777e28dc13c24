/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi.i18n;

import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;

import java.util.HashMap;

public abstract class VoEntityInfo extends AbstractDataTypeInfo {
    public abstract HashMap<String, Class> getUniqueConstraintInfoTypes();
}
