/*
 * Holds string constants for the node name and the property name; both are SecurityLevel, the same
 * propName used in ISecurityLevel.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity;

public class SecurityLevelNames {
    ///#region 	节点名称，枚举值列表
    public static final String NodeName = "SecurityLevel";
    ///#endregion

    ///#region 属性名称，枚举值列表
    public static final String SecurityLevel = "SecurityLevel";
    ///#endregion
}
