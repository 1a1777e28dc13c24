/*
 * Copies whole entity data between the business-entity form and the view form, field by field
 * through getters and setters. mappingEntityDataProperties fills the view from the entity, and
 * mappingEntityDataPropertiesFromVo does the reverse. There are no child nodes: checkChildCode
 * rejects every code and getChildDataConvertor throws.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.spi.AbstractDataConvertor;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity.ISecurityLevel;

/**
 * Module :    字段映射类
 */
public class SecurityLevelConvertor extends AbstractDataConvertor {
    @Override
    protected boolean checkChildCode(String childCode) {
        return false;
    }

    @Override
    public AbstractDataConvertor getChildDataConvertor(String childCode) {
        throw new RuntimeException("不存在子表" + childCode);
    }

    @Override
    protected void mappingEntityDataProperties(IEntityData beData, IEntityData vmData) {
        // Both casts throw ClassCastException if the arguments are not a security-level entity and
        // view.
        ISecurityLevel _beData=(ISecurityLevel)beData;
        ISecurityLevelView _vmData=(ISecurityLevelView)vmData;

        _vmData.setID(_beData.getID());
        _vmData.setcode(_beData.getcode());
        _vmData.setName(_beData.getName());
        _vmData.setSecFlag(_beData.getSecFlag());
        _vmData.setSecSystemId(_beData.getSecSystemId());
        _vmData.setSeclevel(_beData.getSeclevel());
        _vmData.setState(_beData.getState());
    }

    @Override
    protected void mappingEntityDataPropertiesFromVo(IEntityData beData, IEntityData vmData) {
        ISecurityLevel _beData=(ISecurityLevel)beData;
        ISecurityLevelView _vmData=(ISecurityLevelView)vmData;

        // Every entity field, ID included, is overwritten with the view's value, even when that
        // value is null.
        _beData.setID(_vmData.getID());
        _beData.setcode(_vmData.getcode());
        _beData.setName(_vmData.getName());
        _beData.setSecFlag(_vmData.getSecFlag());
        _beData.setSecSystemId(_vmData.getSecSystemId());
        _beData.setSeclevel(_vmData.getSeclevel());
        _beData.setState(_vmData.getState());
    }
}
