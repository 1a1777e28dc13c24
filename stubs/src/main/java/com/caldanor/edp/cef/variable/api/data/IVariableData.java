/* Stand-in for the enterprise framework that hosts the generated SecurityLevel code; no registry serves it. */
package com.caldanor.edp.cef.variable.api.data;

import com.caldanor.edp.cef.entity.entity.ICefData;

public interface IVariableData extends ICefData {
}
