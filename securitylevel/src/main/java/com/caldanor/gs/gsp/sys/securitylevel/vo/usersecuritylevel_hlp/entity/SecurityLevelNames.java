/*
 * Holds the property-name strings shared by the convertors. Each value equals its constant's name,
 * and NodeName matches the object code in the view's root annotation.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

/**
 * Module :    属性名
 */
public class SecurityLevelNames {

    public static final String NodeName = "SecurityLevel";

    public static final String ID = "ID";

    public static final String code = "code";

    public static final String Name = "Name";

    public static final String SecFlag = "SecFlag";

    public static final String SecSystemId = "SecSystemId";

    public static final String Seclevel = "Seclevel";

    public static final String State = "State";


    public SecurityLevelNames() {
    }

}
