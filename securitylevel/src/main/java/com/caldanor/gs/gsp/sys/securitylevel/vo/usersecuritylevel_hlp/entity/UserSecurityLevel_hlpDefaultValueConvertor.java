/*
 * Deserializes this view's default values through Jackson. It supplies the type code, a new holder
 * instance per read, and a reader for each property.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.bff.entity.defaultvalue.VoDefaultValue;
import com.caldanor.edp.bff.spi.defaultvalue.VoDefaultValueDeserializer;

public class UserSecurityLevel_hlpDefaultValueConvertor extends VoDefaultValueDeserializer {
    //vo编号
    @Override
    protected String getFSType() {
        return "com.caldanor.gs.gsp.sys.securitylevel.vo.UserSecurityLevel_hlp";
    }

    //vo默认值实例
    @Override
    protected VoDefaultValue createDefaultValue() {
        return new UserSecurityLevel_hlpDefaultValue();
    }

    //默认值
    @Override
    protected Object getDefaultValue(String propertyName, Object propertyValue) {
        // Each property is accepted under its exact name and its lower-camel form; code has only
        // one spelling. String fields use readString, while Seclevel and State use readInt, so the
        // key seclevel reads an integer just as Seclevel does. Any other name throws a
        // RuntimeException with no message, so one unknown key aborts the read. propertyValue is
        // cast to JsonParser for every case.
        switch (propertyName) {
            case "ID":
            case "id":
                return readString((JsonParser) propertyValue);
            case "code":
                return readString((JsonParser) propertyValue);
            case "Name":
            case "name":
                return readString((JsonParser) propertyValue);
            case "SecFlag":
            case "secFlag":
                return readString((JsonParser) propertyValue);
            case "SecSystemId":
            case "secSystemId":
                return readString((JsonParser) propertyValue);
            case "Seclevel":
            case "seclevel":
                return readInt((JsonParser) propertyValue);
            case "State":
            case "state":
                return readInt((JsonParser) propertyValue);
            default:
                throw new RuntimeException();
        }
    }
}
