/*
 * Describes the SecurityLevel_ID field carried by the association as a required string with length
 * 36 and zero precision.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtRefPropInfo;

public class SecurityLevelSecurityLevel_IDPropInfo extends SimpleUdtRefPropInfo

	{
	public String getName()
	{
	return "SecurityLevel_ID";
	}
	/**
	 * Returns true, unlike the owning SecurityLevel property and the Name field, which both return
	 * false.
	 */
	public boolean getRequired()
	{
		return true;
	}
	public int getPrecision()
	{
		return 0;
	}
	public int getLength()
	{
		return 36;
	}
	public String getDisplayValueKey()
	{
	return "Caldanor.GS.Gsp.Sys.SecurityLevel.udt.SecurityLevel.SecurityLevel.SecurityLevel.SecurityLevel_ID.Name";
	}
	public FieldType getType()
	{
		return FieldType.String;
	}
	}
