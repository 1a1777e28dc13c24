/*
 * Merges ICefDataType and the variable entity interface into one type that adds no members.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IUserSecurityLevel_hlpVariableAllEntityInterface extends ICefDataType,IUserSecurityLevel_hlpVariableentity{

}
