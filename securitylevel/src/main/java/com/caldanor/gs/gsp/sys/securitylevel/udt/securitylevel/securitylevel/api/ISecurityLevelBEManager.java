/*
 * Empty manager interface whose annotation ties it to SecurityLevelMgrInfo for resource metadata.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

@I18nResourceAttribute(resourceInfoType = SecurityLevelMgrInfo.class)
    public abstract interface ISecurityLevelBEManager
{
}
