/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bff.api.attribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface VMRootAttribute {
    String objectCode();

    String voId();

    Class<?> mappingType();

    Class<?> recordType();

    String id();

    String refBEObjectCode();

    String keyFieldName();
}
