/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.entity.changeset;

import java.util.LinkedHashMap;
import java.util.Map;

/** The changes made to one record: its data id and the changed properties, in order. */
public class ModifyChangeDetail implements IChangeDetail {
    private final String dataId;
    private final Map<String, Object> propertyChanges = new LinkedHashMap<>();

    public ModifyChangeDetail(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    public Map<String, Object> getPropertyChanges() {
        return propertyChanges;
    }
}
