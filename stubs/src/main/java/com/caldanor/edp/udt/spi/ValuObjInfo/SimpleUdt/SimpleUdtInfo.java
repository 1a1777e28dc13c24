/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt;

import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;

public abstract class SimpleUdtInfo extends AbstractDataTypeInfo {
}
