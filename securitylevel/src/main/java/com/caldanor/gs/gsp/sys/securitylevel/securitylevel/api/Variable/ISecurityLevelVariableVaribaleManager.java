/*
 * Empty manager interface that the variable service interface extends, so anything added here is
 * inherited there.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable;

	public interface ISecurityLevelVariableVaribaleManager {
	}
