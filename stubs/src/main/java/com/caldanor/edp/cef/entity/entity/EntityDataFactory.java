/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.entity.entity;

import com.caldanor.edp.cef.api.attr.AssoUdtAtrribute;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes the data object behind an annotated data interface: a proxy over a map of property values.
 * getX and setX read and write property X; a getter marked with AssoUdtAtrribute returns the same
 * getter of the value held in its parent property, or null while that property is unset.
 */
public final class EntityDataFactory {
    private EntityDataFactory() {
    }

    public static <T extends ICefData> T create(Class<T> dataType) {
        Map<String, Object> values = new LinkedHashMap<>();
        Object data = Proxy.newProxyInstance(dataType.getClassLoader(), new Class<?>[]{dataType}, (proxy, method, args) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return dataType.getSimpleName() + values;
                }
            }
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(name.substring(3), args[0]);
                return null;
            }
            if (name.startsWith("get") && args == null) {
                AssoUdtAtrribute asso = method.getAnnotation(AssoUdtAtrribute.class);
                if (asso == null) {
                    return values.get(name.substring(3));
                }
                Object parent = values.get(asso.parentPropName());
                if (parent == null) {
                    return null;
                }
                Method getter = parent.getClass().getMethod(name);
                return getter.invoke(parent);
            }
            throw new UnsupportedOperationException(method.toString());
        });
        return dataType.cast(data);
    }
}
