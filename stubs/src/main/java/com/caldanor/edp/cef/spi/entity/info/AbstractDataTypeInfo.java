/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.spi.entity.info;

import java.util.HashMap;

public abstract class AbstractDataTypeInfo {
    public abstract HashMap<String, Class> getProptyInfoTypes();
}
