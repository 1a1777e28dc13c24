/*
 * Holds the property-name strings used by the getter annotations in ISecurityLevel. Each value
 * matches its constant's name, including the lowercase code and creator.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity;

public class SecurityLevelNames
{
	/**
	 * Same value as the objectCode on the entity's root annotation.
	 */
	public final static String NodeName = "SecurityLevel";
	public final static String ID = "ID";
	public final static String code = "code";
	public final static String Name = "Name";
	public final static String SecFlag = "SecFlag";
	public final static String SecSystemId = "SecSystemId";
	public final static String Seclevel = "Seclevel";
	public final static String State = "State";
	public final static String creator = "creator";
	public final static String CreatedTime = "CreatedTime";
	public final static String LastModifier = "LastModifier";
	public final static String LastModifiedTime = "LastModifiedTime";
}
