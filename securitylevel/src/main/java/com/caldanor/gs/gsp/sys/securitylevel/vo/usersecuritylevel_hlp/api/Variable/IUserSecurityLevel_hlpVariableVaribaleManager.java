package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable;

/**
 * Module :    变量管理构件接口
 */
public interface IUserSecurityLevel_hlpVariableVaribaleManager {

}
