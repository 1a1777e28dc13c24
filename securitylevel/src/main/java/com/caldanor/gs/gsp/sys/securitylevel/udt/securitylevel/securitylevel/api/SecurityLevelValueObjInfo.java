/*
 * Value-type metadata that lists its one property, SecurityLevel, mapped to the class that
 * describes it; a new map is built on each call.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtInfo;

import java.util.HashMap;

public class SecurityLevelValueObjInfo extends SimpleUdtInfo

	{
	public HashMap<String,Class> getProptyInfoTypes()
	{
		java.util.HashMap<String, Class> dic = new HashMap<String, Class>();
		dic.put("SecurityLevel", SecurityLevelSecurityLevelPropInfo.class);
		return dic;
	}
	}
