/*
 * Combines the CEF data-type and root-entity contracts with ISecurityLevelVoBizEntity into one
 * view-object entity type.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;
import com.caldanor.edp.cef.api.dataType.entity.ICefRootEntity;

public interface ISecurityLevelVoEntity extends ICefDataType, ISecurityLevelVoBizEntity, ICefRootEntity {
}
