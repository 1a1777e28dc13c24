/*
 * Empty inner-entity interface whose annotation points resource lookup at
 * SecurityLevelValueObjInfo, which maps the value object's property.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = SecurityLevelValueObjInfo.class)
public abstract interface ISecurityLevelInnerEntity
{

}
