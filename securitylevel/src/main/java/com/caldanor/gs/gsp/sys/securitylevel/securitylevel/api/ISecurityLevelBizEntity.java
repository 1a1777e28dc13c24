/*
 * Empty entity interface whose annotation names SecurityLevelEntityInfo as its i18n resource info
 * type.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = SecurityLevelEntityInfo.class)
public interface ISecurityLevelBizEntity {

}
