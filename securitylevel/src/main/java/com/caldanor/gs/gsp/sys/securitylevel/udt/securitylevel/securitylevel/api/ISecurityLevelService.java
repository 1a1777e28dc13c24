/*
 * Service interface that only inherits the empty manager interface and adds no methods.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api;

    public abstract interface ISecurityLevelService extends ISecurityLevelBEManager
{

}
