/*
 * Joins the IFSManager contract with the i18n-annotated manager marker interface.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.api.manager.IFSManager;

public interface IUserSecurityLevel_hlpService extends IFSManager, IUserSecurityLevel_hlpManager {
}
