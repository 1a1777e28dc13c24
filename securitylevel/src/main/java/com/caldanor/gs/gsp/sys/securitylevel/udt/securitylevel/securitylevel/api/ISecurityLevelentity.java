/*
 * Joins the framework data-type contract with the inner-entity interface and declares nothing
 * else.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public abstract interface ISecurityLevelentity extends ICefDataType, ISecurityLevelInnerEntity
{

}
