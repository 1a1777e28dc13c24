/*
 * Describes the SecurityLevel_Name field brought in by the association as an optional string with
 * the same 36-character length and zero precision as the ID field.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtRefPropInfo;

public class SecurityLevelSecurityLevel_NamePropInfo extends SimpleUdtRefPropInfo

	{
	public String getName()
	{
	return "SecurityLevel_Name";
	}
	public boolean getRequired()
	{
		return false;
	}
	public int getPrecision()
	{
		return 0;
	}
	public int getLength()
	{
		return 36;
	}
	/**
	 * Follows the ID field's key pattern and differs only in the field segment.
	 */
	public String getDisplayValueKey()
	{
	return "Caldanor.GS.Gsp.Sys.SecurityLevel.udt.SecurityLevel.SecurityLevel.SecurityLevel.SecurityLevel_Name.Name";
	}
	public FieldType getType()
	{
		return FieldType.String;
	}
	}
