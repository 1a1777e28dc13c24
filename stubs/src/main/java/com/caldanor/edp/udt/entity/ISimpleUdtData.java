/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.udt.entity;

import com.caldanor.edp.cef.entity.entity.ICefData;

public interface ISimpleUdtData<T> extends ICefData {
}
