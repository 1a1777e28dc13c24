/*
 * Combines the data-type, business-entity and annotated entity interfaces into one type with no
 * members of its own.
 */
package com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api;

import com.caldanor.edp.bef.api.be.IBusinessEntity;
import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ISecurityLevelEntity extends ICefDataType, ISecurityLevelBizEntity, IBusinessEntity {
}
