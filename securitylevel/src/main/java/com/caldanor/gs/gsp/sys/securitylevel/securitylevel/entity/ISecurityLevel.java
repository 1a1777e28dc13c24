/*
 * Declares the root security-level record as paired getters and setters over ID, code, Name,
 * SecFlag, SecSystemId, Seclevel, State and creation and modification fields. The root annotation
 * gives the object code and names ID as the key field. Each getter's annotation binds it to a
 * property-name constant from SecurityLevelNames, so a property's name is defined once there and
 * shared by every user of that constant. Only the getters carry the annotation.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity;

import com.caldanor.edp.cef.api.attr.PropertyGetAtrribute;
import com.caldanor.edp.cef.api.attr.RootAttribute;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.Date;

/**
 * objectCode equals the value of SecurityLevelNames.NodeName, and keyFieldName resolves to the ID
 * property declared just below.
 */
@RootAttribute(objectCode = "SecurityLevel", id = "e8a8ecf5-abdd-4e6f-bfbb-ae56adedef3c", keyFieldName = SecurityLevelNames.ID)
public abstract interface ISecurityLevel extends IEntityData
{
	@PropertyGetAtrribute(propName = SecurityLevelNames.ID)
	String getID();
	void setID(String value);
	@PropertyGetAtrribute(propName = SecurityLevelNames.code)
	String getcode();
	void setcode(String value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.Name)
	String getName();
	void setName(String value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.SecFlag)
	String getSecFlag();
	void setSecFlag(String value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.SecSystemId)
	String getSecSystemId();
	void setSecSystemId(String value);

	/**
	 * Seclevel and State are boxed Integer, so an unset value can be null rather than zero.
	 */
	@PropertyGetAtrribute(propName = SecurityLevelNames.Seclevel)
	Integer getSeclevel();
	void setSeclevel(Integer value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.State)
	Integer getState();
	void setState(Integer value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.creator)
	String getcreator();
	void setcreator(String value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.CreatedTime)
	Date getCreatedTime();
	void setCreatedTime(Date value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.LastModifier)
	String getLastModifier();
	void setLastModifier(String value);

	@PropertyGetAtrribute(propName = SecurityLevelNames.LastModifiedTime)
	Date getLastModifiedTime();
	void setLastModifiedTime(Date value);

}
