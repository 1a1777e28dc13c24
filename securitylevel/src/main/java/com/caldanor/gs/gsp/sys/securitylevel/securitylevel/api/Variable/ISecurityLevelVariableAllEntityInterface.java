/*
 * Combines the framework data-type contract with the variable entity interface and adds no members
 * of its own.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ISecurityLevelVariableAllEntityInterface extends ICefDataType,
		com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable.ISecurityLevelVariableentity {
	
}
