/*
 * Supplies the manager's display-name resource key, an empty resource metadata ID, the root node
 * code and the current SU value Sys.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.bff.spi.i18n.ViewModelMgrInfo;

public class UserSecurityLevel_hlpMgrInfo extends ViewModelMgrInfo {

    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.Vo.UserSecurityLevel_hlp.Name";
    }

    public String getResourceMetaId() {
        return "";
    }

    public String getRootNodeCode() {
        // Equals SecurityLevelNames.NodeName, the node these property infos describe.
        return "SecurityLevel";
    }

    public String getCurrentSU() {
        return "Sys";
    }
}
