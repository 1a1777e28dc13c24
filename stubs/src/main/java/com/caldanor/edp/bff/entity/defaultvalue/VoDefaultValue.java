/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.entity.defaultvalue;

import java.util.LinkedHashMap;
import java.util.Map;

/** The default values of a view, property name to value. */
public class VoDefaultValue {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Map<String, Object> getValues() {
        return values;
    }
}
