/*
 * Empty manager interface whose annotation names SecurityLevelMgrInfo as its i18n resource info
 * type.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = SecurityLevelMgrInfo.class)
public interface ISecurityLevelBEManager {
}
