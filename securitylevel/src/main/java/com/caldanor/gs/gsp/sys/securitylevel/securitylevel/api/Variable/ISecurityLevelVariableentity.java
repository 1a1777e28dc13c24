/*
 * Empty variable entity interface whose annotation points resource lookup at
 * SecurityLevelVariableDataTypeInfo for its metadata.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable.SecurityLevelVariableDataTypeInfo.class)
public interface ISecurityLevelVariableentity
{

}
