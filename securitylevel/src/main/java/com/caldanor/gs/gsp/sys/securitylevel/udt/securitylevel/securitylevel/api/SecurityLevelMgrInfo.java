/*
 * Manager metadata for the value type, made of fixed strings: the display resource key, resource
 * meta id, root node code and SU.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;

public class SecurityLevelMgrInfo extends AbstractMgrInfo

	{
	public String getDisplayValueKey()
	{
	return "Caldanor.GS.Gsp.Sys.SecurityLevel.udt.SecurityLevel.SecurityLevel.Name";
	}

	public String getResourceMetaId()
	{
	return "";
	}

	public String getRootNodeCode()
	{
	// Matches the node code set on the association in SecurityLevelSecurityLevelPropInfo.
	return "SecurityLevel";
	}

	public String getCurrentSU()
	{
	return "Sys";
	}
	}
