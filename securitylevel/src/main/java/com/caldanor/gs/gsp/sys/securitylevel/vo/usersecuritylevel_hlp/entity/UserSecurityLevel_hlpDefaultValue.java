/*
 * Default-value holder for this view; Jackson builds it through
 * UserSecurityLevel_hlpDefaultValueConvertor, which creates the instance and reads each property.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;

@JsonDeserialize(using = UserSecurityLevel_hlpDefaultValueConvertor.class)
public class UserSecurityLevel_hlpDefaultValue extends VoDefaultValue {
    public UserSecurityLevel_hlpDefaultValue() {
    }
}
