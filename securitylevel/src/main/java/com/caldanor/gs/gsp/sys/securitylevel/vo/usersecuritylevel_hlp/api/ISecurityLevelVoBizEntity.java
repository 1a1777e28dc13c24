/*
 * Marker interface whose annotation names SecurityLevelEntityInfo as the i18n resource info type
 * for the entity.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = SecurityLevelEntityInfo.class)
public interface ISecurityLevelVoBizEntity {
}
