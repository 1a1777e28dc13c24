/*
 * Returns filter field names unchanged, since the view and entity fields share names.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.api.dataprocessor.IFilterFieldConvertor;

/**
 * Module :    过滤条件转换
 */
public class SecurityLevelFilterConvertor implements IFilterFieldConvertor {
    @Override
    public String transFilterField(String fieldName) {
        return fieldName;
    }
}
