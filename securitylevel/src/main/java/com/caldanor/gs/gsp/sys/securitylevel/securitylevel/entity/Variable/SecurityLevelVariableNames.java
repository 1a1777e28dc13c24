/*
 * Holds the node name for the security-level variable, and its constructor does nothing.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity.Variable;

public class SecurityLevelVariableNames
{

    public final static String NodeName = "SecurityLevelVariable";


    public SecurityLevelVariableNames()
    {

    }
}
