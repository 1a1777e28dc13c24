package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable;

import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;

/**
 * Module :    变量构件接口。
 */
@I18nResourceAttribute(resourceInfoType = UserSecurityLevel_hlpVariableDataTypeInfo.class)
public interface IUserSecurityLevel_hlpVariableentity {

}
