/*
 * Marker interface whose annotation names UserSecurityLevel_hlpMgrInfo as the i18n resource info
 * type for the manager.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = UserSecurityLevel_hlpMgrInfo.class)
public interface IUserSecurityLevel_hlpManager {
}
