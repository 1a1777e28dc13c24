/*
 * Supplies data-type metadata for the variable entity: getProptyInfoTypes builds a new, empty map
 * on each call, so it declares no typed properties.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable;

import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;

import java.util.HashMap;

public class SecurityLevelVariableDataTypeInfo extends AbstractDataTypeInfo

	{
	public HashMap<String,Class> getProptyInfoTypes()
	{
		java.util.HashMap<String, Class> dic = new HashMap<String, Class>();
		return dic;
	}
	}
