/*
 * Describes the value type's one SecurityLevel property as an optional 36-character string that is
 * also an association. getAssociationInfo builds an enabled association to the SecurityLevel node
 * on each call. getAssociationInfoType names the class that lists the fields the association
 * brings along, SecurityLevel_ID and SecurityLevel_Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.entity.entity.FieldType;
import com.caldanor.edp.cef.spi.entity.AssociationEnableState;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;
import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtPropInfo;

public class SecurityLevelSecurityLevelPropInfo extends SimpleUdtPropInfo

	{
	public boolean getRequiredAsConstraint()
	{
		return false;
	}
	public String getName()
	{
	return "SecurityLevel";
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
	public String getDisplayValueKey()
	{
	return "Caldanor.GS.Gsp.Sys.SecurityLevel.udt.SecurityLevel.SecurityLevel.SecurityLevel.SecurityLevel.Name";
	}
	public FieldType getType()
	{
		return FieldType.String;
	}
	/**
	 * A new object is built on each call, so a caller that changes it does not alter later
	 * results.
	 */
	public AssociationInfo getAssociationInfo()
	{
		AssociationInfo result=new AssociationInfo();
		result.setConfig("com.caldanor.gs.gsp.sys.securitylevel.SecurityLevel");
		result.setNodeCode("SecurityLevel");
		result.setMainCode("SecurityLevel");
		result.setEnableState(AssociationEnableState.Enabled);
		return result;
	}
	public Class getAssociationInfoType()
	{
		return SecurityLevelSecurityLevelAssoInfo.class;
	}
	public boolean getIsAssociation()
	{
		return true;
	}
	}
