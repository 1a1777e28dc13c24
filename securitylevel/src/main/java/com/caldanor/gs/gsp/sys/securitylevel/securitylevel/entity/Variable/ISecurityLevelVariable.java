/*
 * Variable data record for security levels that adds nothing to the inherited variable data
 * contract.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity.Variable;

import com.caldanor.edp.cef.variable.api.data.IVariableData;

public interface ISecurityLevelVariable extends IVariableData
{
}
