/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.spi.entity;

public interface IAuthFieldValue {
    String getValue();
}
