/*
 * Copies view default values into the entity default-value map, keyed by the shared property
 * names. Each recognised code stores its value under the same name. Any other code reaches default
 * and is ignored, and a null code makes the switch throw NullPointerException. Example: code
 * Seclevel with value 2 puts Seclevel=2 into beDefaultValue, replacing any earlier HashMap entry
 * for that key.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.caldanor.edp.bff.spi.AbstractDefaultValueConvertor;

import java.util.HashMap;

public class SecurityLevelDefaultValueMapConvertor extends AbstractDefaultValueConvertor {

    protected void convertDefaultFormVo(String voElementCode, Object voValue, HashMap<String, Object> beDefaultValue) {
        switch (voElementCode) {

            case SecurityLevelNames.ID:
                beDefaultValue.put(SecurityLevelNames.ID, voValue);
                break;

            case SecurityLevelNames.code:
                beDefaultValue.put(SecurityLevelNames.code, voValue);
                break;

            case SecurityLevelNames.Name:
                beDefaultValue.put(SecurityLevelNames.Name, voValue);
                break;

            case SecurityLevelNames.SecFlag:
                beDefaultValue.put(SecurityLevelNames.SecFlag, voValue);
                break;

            case SecurityLevelNames.SecSystemId:
                beDefaultValue.put(SecurityLevelNames.SecSystemId, voValue);
                break;

            case SecurityLevelNames.Seclevel:
                beDefaultValue.put(SecurityLevelNames.Seclevel, voValue);
                break;

            case SecurityLevelNames.State:
                beDefaultValue.put(SecurityLevelNames.State, voValue);
                break;

            default:
                break;
        }
    }
}
