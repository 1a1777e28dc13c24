/*
 * Service interface joining the annotated manager interface with IBEService, adding nothing else.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.api.be.IBEService;

public interface ISecurityLevelService extends ISecurityLevelBEManager, IBEService {
}
