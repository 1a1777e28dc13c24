/*
 * Declares a simple UDT whose value is a SecurityLevelInfo; the annotations bind the ID and Name
 * getters to the SecurityLevel property as its associated fields.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity;

import com.caldanor.edp.cef.api.attr.AssoUdtAtrribute;
import com.caldanor.edp.cef.api.attr.PropertyGetAtrribute;
import com.caldanor.edp.udt.entity.ISimpleUdtData;

/** 
 密级信息
 
*/
public interface ISecurityLevel extends ISimpleUdtData<SecurityLevelInfo>{
	///#region 密级
	/** 
	 密级
	 
	*/
	@PropertyGetAtrribute(propName = "SecurityLevel")
	SecurityLevelInfo getSecurityLevel();
	/**
	 * Replaces the whole SecurityLevelInfo value; the interface declares no setters for ID or
	 * Name.
	 */
	void setSecurityLevel(SecurityLevelInfo value);
	/** 
	 密级_ID
	 
	*/
	@AssoUdtAtrribute(parentPropName = "SecurityLevel")
	String getSecurityLevel_ID();
	/** 
	 密级_Name
	 
	*/
	@AssoUdtAtrribute(parentPropName = "SecurityLevel")
	String getSecurityLevel_Name();
	///#endregion 密级
}
