/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.spi.entity;

import java.util.HashMap;

public class AssociationInfo {
    private String config;
    private String nodeCode;
    private String mainCode;
    private AssociationEnableState enableState;

    public String getConfig() {
        return config;
    }

    public void setConfig(String value) {
        config = value;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String value) {
        nodeCode = value;
    }

    public String getMainCode() {
        return mainCode;
    }

    public void setMainCode(String value) {
        mainCode = value;
    }

    public AssociationEnableState getEnableState() {
        return enableState;
    }

    public void setEnableState(AssociationEnableState value) {
        enableState = value;
    }

    /** The referenced properties, name to info class; a plain association refers to none. */
    public HashMap<String, Class> getRefPropInfoTypes() {
        return new HashMap<String, Class>();
    }
}
