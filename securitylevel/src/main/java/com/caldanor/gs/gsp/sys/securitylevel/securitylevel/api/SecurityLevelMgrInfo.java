/*
 * Supplies manager-level metadata for SecurityLevel: the display resource key for the entity, the
 * root node code "SecurityLevel", the current SU value "Sys" and an empty resource metadata id.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.spi.entity.info.BizEntityMgrInfo;

public class SecurityLevelMgrInfo extends BizEntityMgrInfo {
    @Override
    public String getDisplayValueKey() {
        return "Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.Name";
    }

    public String getResourceMetaId() {
        return "";
    }

    @Override
    public String getRootNodeCode() {
        return "SecurityLevel";
    }

    @Override
    public String getCurrentSU() {
        return "Sys";
    }
}
