/*
 * Reads the value to persist from a data object that holds a nested security-level value, and
 * returns null when that nested value is absent.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.repository.INestedPersistenceValueReader;
import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel;

public class SecurityLevelPersistanceValueReader implements INestedPersistenceValueReader

	{
	public Object getPersistenceValue(ICefData data)
	{
		// The cast throws ClassCastException if data is not an ISecurityLevel.
		ISecurityLevel tempData = (ISecurityLevel)data;
		if (tempData.getSecurityLevel() == null)
		{
			return null;
		}
		// Otherwise it unwraps one more level and returns the inner getSecurityLevel value.
		return tempData.getSecurityLevel().getSecurityLevel();
	}

	}
