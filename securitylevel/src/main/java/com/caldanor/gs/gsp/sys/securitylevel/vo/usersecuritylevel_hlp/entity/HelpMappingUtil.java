/*
 * Supplies the help-field mapping. getHelpConfig returns a new empty map on every call, so no help
 * configurations are registered.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.spi.IHelpMapping;
import com.caldanor.edp.bff.spi.VMHelpConfig;

import java.util.HashMap;

/**
 * Module :    帮助字段映射类
 */
public class HelpMappingUtil implements IHelpMapping {
    @Override
    public HashMap<String, VMHelpConfig> getHelpConfig() {
        HashMap<String, VMHelpConfig> map = new HashMap<>();


        return map;
    }
}
