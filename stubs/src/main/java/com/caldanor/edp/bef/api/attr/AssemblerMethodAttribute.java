/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.bef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AssemblerMethodAttribute {
    String value();
}
