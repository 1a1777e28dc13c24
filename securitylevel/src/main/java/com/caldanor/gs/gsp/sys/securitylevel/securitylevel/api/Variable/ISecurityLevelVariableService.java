/*
 * Service-facing variable interface that only inherits the manager interface and declares no
 * methods.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable;

public interface ISecurityLevelVariableService extends
		ISecurityLevelVariableVaribaleManager {
	
}
