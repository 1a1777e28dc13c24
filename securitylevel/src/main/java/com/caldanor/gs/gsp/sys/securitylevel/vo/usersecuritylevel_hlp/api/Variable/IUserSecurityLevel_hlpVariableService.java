package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable;

/**
 * Module :       虚拟字段构件服务接口。
 */
public interface IUserSecurityLevel_hlpVariableService extends IUserSecurityLevel_hlpVariableVaribaleManager {


}
