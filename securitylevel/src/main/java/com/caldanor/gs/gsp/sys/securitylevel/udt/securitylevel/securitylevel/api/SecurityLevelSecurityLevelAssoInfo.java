/*
 * Association metadata for the security-level reference: it maps each carried field name to the
 * class that describes it, building a new map on each call.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.spi.entity.AssociationInfo;

import java.util.HashMap;

public class SecurityLevelSecurityLevelAssoInfo extends AssociationInfo

	{
	public HashMap<String,Class> getRefPropInfoTypes()
	{
		java.util.HashMap<String, Class> dic = new HashMap<String, Class>();
		// Each key equals the getName value of the prop-info class it maps to.
		dic.put("SecurityLevel_ID", SecurityLevelSecurityLevel_IDPropInfo.class);
		dic.put("SecurityLevel_Name", SecurityLevelSecurityLevel_NamePropInfo.class);
		return dic;
	}
	}
