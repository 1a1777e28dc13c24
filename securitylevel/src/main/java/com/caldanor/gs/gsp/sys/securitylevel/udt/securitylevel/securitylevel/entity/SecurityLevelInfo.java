/*
 * Holds the three string fields of a security-level value and exposes them to JSON under
 * camel-case keys. It reports the SecurityLevel string as its auth-field value, while equality and
 * hashing look only at ID and Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.cef.api.attr.PropertyGetAtrribute;
import com.caldanor.edp.cef.spi.entity.IAuthFieldValue;

/*SecurityLevel*/
public class SecurityLevelInfo implements IAuthFieldValue {
    ///#region 密级
    /*string*/
    String SecurityLevelfields;

    @PropertyGetAtrribute(propName = "SecurityLevel")
    @JsonProperty("securityLevel")
    public String getSecurityLevel() {
        return SecurityLevelfields;
    }

    public void setSecurityLevel(String value) {
        SecurityLevelfields = value;
    }

    ///#endregion
    ///#region 密级_ID
    /*string*/
    String SecurityLevel_IDfields;

    @PropertyGetAtrribute(propName = "SecurityLevel_ID")
    @JsonProperty("securityLevel_ID")
    public String getSecurityLevel_ID() {
        return SecurityLevel_IDfields;
    }

    public void setSecurityLevel_ID(String value) {
        SecurityLevel_IDfields = value;
    }

    ///#endregion
    ///#region 密级_Name
    /*string*/
    String SecurityLevel_Namefields;

    @PropertyGetAtrribute(propName = "SecurityLevel_Name")
    @JsonProperty("securityLevel_Name")
    public String getSecurityLevel_Name() {
        return SecurityLevel_Namefields;
    }

    public void setSecurityLevel_Name(String value) {
        SecurityLevel_Namefields = value;
    }

    ///#endregion

    ///#region IAuthFieldValue 成员

    public String getValue() {
        // Returns SecurityLevel rather than the ID, so the auth-field value is that string, or
        // null when unset.
        return getSecurityLevel();
    }

    /// #endregion

    ///#region Override

    @Override
    public boolean equals(Object obj) {
        // Null and other types fail here; subclass instances pass the check.
        if (!(obj instanceof SecurityLevelInfo)) return false;
        SecurityLevelInfo newObj = (SecurityLevelInfo) obj;

        // Null-safe comparison: two null IDs match, but a null ID and a non-null ID do not.
        if (getSecurityLevel_ID() == null) {
            if (newObj.getSecurityLevel_ID() != null) return false;

        } else if (!getSecurityLevel_ID().equals(newObj.getSecurityLevel_ID())) return false;

        if (getSecurityLevel_Name() == null) {
            if (newObj.getSecurityLevel_Name() != null) return false;
        } else if (!getSecurityLevel_Name().equals(newObj.getSecurityLevel_Name())) return false;

        // SecurityLevel itself is never compared, so two objects with ID "a", Name "b" and
        // different SecurityLevel strings are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses, so equal objects share a hash and changing
        // SecurityLevel leaves the hash unchanged.
        return java.util.Objects.hash(getSecurityLevel_ID(), getSecurityLevel_Name());
    }

    /// #endregion
}
