/*
 * Supplies the variable data type's metadata. getProptyInfoTypes builds a new map on each call and
 * returns it empty, so no variable properties are described.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable;

import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;

import java.util.HashMap;

/**
 * Module :    虚拟字段数据类型。
 */
public class UserSecurityLevel_hlpVariableDataTypeInfo extends AbstractDataTypeInfo
{

	public UserSecurityLevel_hlpVariableDataTypeInfo()
	{
	}

	public HashMap<String, Class> getProptyInfoTypes()
	{
		HashMap<String, Class> dic = new HashMap<String, Class>();


		return dic; 
	}

}
