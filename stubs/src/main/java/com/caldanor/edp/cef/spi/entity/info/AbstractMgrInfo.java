/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.spi.entity.info;

public abstract class AbstractMgrInfo {
    public abstract String getDisplayValueKey();

    public abstract String getResourceMetaId();

    public abstract String getRootNodeCode();

    public abstract String getCurrentSU();
}
