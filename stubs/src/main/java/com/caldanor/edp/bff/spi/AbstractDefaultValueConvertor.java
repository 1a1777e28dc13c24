/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.spi;

import java.util.HashMap;
import java.util.Map;

/** Turns the default values of a view into the default values of its entity. */
public abstract class AbstractDefaultValueConvertor {
    protected abstract void convertDefaultFormVo(String voElementCode, Object voValue, HashMap<String, Object> beDefaultValue);

    public HashMap<String, Object> convertFromVo(Map<String, Object> voDefaultValue) {
        HashMap<String, Object> beDefaultValue = new HashMap<>();
        for (Map.Entry<String, Object> value : voDefaultValue.entrySet()) {
            convertDefaultFormVo(value.getKey(), value.getValue(), beDefaultValue);
        }
        return beDefaultValue;
    }
}
