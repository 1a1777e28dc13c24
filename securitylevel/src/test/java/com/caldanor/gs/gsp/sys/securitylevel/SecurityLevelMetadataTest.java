/*
 * Checks the metadata the host reads by reflection. Each interface's I18nResourceAttribute names
 * an info class, which is built through its no-argument constructor and read either as manager
 * info or as a map of property info classes. describe turns each property into one text of name,
 * type, length, precision and required, so each property can be checked with a single string
 * comparison. The tests cover the entity, the help view, the value type with its association, and
 * that every map key equals its info's name.
 */
package com.caldanor.gs.gsp.sys.securitylevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.bff.api.attribute.VMRootAttribute;
import com.caldanor.edp.bff.spi.IHelpMapping;
import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;
import com.caldanor.edp.cef.spi.entity.AssociationEnableState;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;
import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;
import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;
import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtPropInfo;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.ISecurityLevelBizEntity;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable.ISecurityLevelVariableentity;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api.ISecurityLevelInnerEntity;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.ISecurityLevelVoBizEntity;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.IUserSecurityLevel_hlpManager;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable.IUserSecurityLevel_hlpVariableentity;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.ISecurityLevelView;

import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

/** The metadata the host reads through the I18nResourceAttribute of each interface. */
class SecurityLevelMetadataTest {

    /**
     * Builds the info class named by the annotation; throws NullPointerException when the class
     * lacks I18nResourceAttribute.
     */
    private static Object resourceInfo(Class<?> annotated) throws Exception {
        return annotated.getAnnotation(I18nResourceAttribute.class).resourceInfoType().getDeclaredConstructor().newInstance();
    }

    /** Each property as "name type length precision required", keyed by its map key. */
    private static Map<String, String> describe(Map<String, Class> props) throws Exception {
        // Sorted by key so that failure output lists properties in order; Map.equals itself
        // ignores order.
        Map<String, String> result = new TreeMap<>();
        for (Map.Entry<String, Class> prop : props.entrySet()) {
            Object info = prop.getValue().getDeclaredConstructor().newInstance();
            StringBuilder text = new StringBuilder();
            for (String getter : new String[]{"getName", "getType", "getLength", "getPrecision", "getRequired"}) {
                // The space is added only after the first value, so ID becomes "ID String 36 0
                // true". A null getter result shows as null.
                text.append(text.length() == 0 ? "" : " ").append(info.getClass().getMethod(getter).invoke(info));
            }
            result.put(prop.getKey(), text.toString());
        }
        return result;
    }

    private static Map<String, String> properties(Class<?> annotated) throws Exception {
        return describe(((AbstractDataTypeInfo) resourceInfo(annotated)).getProptyInfoTypes());
    }

    @Test
    void entityMetadata() throws Exception {
        Map<String, String> props = properties(ISecurityLevelBizEntity.class);
        // The entity has eleven properties; only six of them are checked by their text.
        assertEquals(11, props.size());
        assertEquals("ID String 36 0 true", props.get("ID"));
        assertEquals("code String 36 0 false", props.get("code"));
        assertEquals("SecFlag String 10 0 false", props.get("SecFlag"));
        assertEquals("Seclevel Integer 0 0 false", props.get("Seclevel"));
        assertEquals("creator String 100 0 false", props.get("creator"));
        assertEquals("LastModifiedTime DateTime 0 0 false", props.get("LastModifiedTime"));
        AbstractMgrInfo mgr = (AbstractMgrInfo) resourceInfo(com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.ISecurityLevelBEManager.class);
        // Root node and service unit are joined with one space, so both are compared in a single
        // assertion.
        assertEquals("SecurityLevel Sys", mgr.getRootNodeCode() + " " + mgr.getCurrentSU());
        assertEquals("Caldanor.GS.Gsp.Sys.SecurityLevel.SecurityLevel.Name", mgr.getDisplayValueKey());
        // The variable entity's info has an empty property map.
        assertTrue(properties(ISecurityLevelVariableentity.class).isEmpty());
    }

    @Test
    void helpViewMetadata() throws Exception {
        Map<String, String> props = properties(ISecurityLevelVoBizEntity.class);
        // Map.equals requires exactly these seven keys, so an extra or missing view property fails
        // the test.
        assertEquals(Map.of("ID", "ID String 36 0 true", "code", "code String 36 0 false", "Name", "Name String 36 0 false",
                "SecFlag", "SecFlag String 10 0 false", "SecSystemId", "SecSystemId String 36 0 false",
                "Seclevel", "Seclevel Integer 0 0 false", "State", "State Integer 0 0 false"), props);
        AbstractMgrInfo mgr = (AbstractMgrInfo) resourceInfo(IUserSecurityLevel_hlpManager.class);
        assertEquals("SecurityLevel Sys", mgr.getRootNodeCode() + " " + mgr.getCurrentSU());
        VMRootAttribute root = ISecurityLevelView.class.getAnnotation(VMRootAttribute.class);
        assertEquals("ID", root.keyFieldName());
        // The help mapping named by VMRootAttribute is built and its help config must be empty.
        assertTrue(((IHelpMapping) root.mappingType().getDeclaredConstructor().newInstance()).getHelpConfig().isEmpty());
        assertTrue(properties(IUserSecurityLevel_hlpVariableentity.class).isEmpty());
    }

    @Test
    void valueTypeMetadata() throws Exception {
        Map<String, Class> props = ((AbstractDataTypeInfo) resourceInfo(ISecurityLevelInnerEntity.class)).getProptyInfoTypes();
        assertEquals(Map.of("SecurityLevel", "SecurityLevel String 36 0 false"), describe(props));
        // describe discards the instances it builds, so the class the map gives for SecurityLevel
        // is built again here to read its association data.
        SimpleUdtPropInfo prop = (SimpleUdtPropInfo) props.get("SecurityLevel").getDeclaredConstructor().newInstance();
        assertTrue(prop.getIsAssociation());
        AssociationInfo asso = prop.getAssociationInfo();
        assertEquals("SecurityLevel", asso.getNodeCode());
        assertEquals(AssociationEnableState.Enabled, asso.getEnableState());
        // The references come from a new instance of the association info type and are checked
        // through describe like any other property.
        AssociationInfo refs = (AssociationInfo) prop.getAssociationInfoType().getDeclaredConstructor().newInstance();
        assertEquals(Map.of("SecurityLevel_ID", "SecurityLevel_ID String 36 0 true", "SecurityLevel_Name", "SecurityLevel_Name String 36 0 false"),
                describe(refs.getRefPropInfoTypes()));
    }

    @Test
    void everyPropertyKeyIsItsInfosName() throws Exception {
        for (Class<?> annotated : new Class<?>[]{ISecurityLevelBizEntity.class, ISecurityLevelVoBizEntity.class, ISecurityLevelInnerEntity.class}) {
            Map<String, Class> props = ((AbstractDataTypeInfo) resourceInfo(annotated)).getProptyInfoTypes();
            // The first space-separated field of describe's text is the info's name. The
            // interface's simple name is the failure message, so a failure shows which info broke
            // the rule.
            describe(props).forEach((key, text) -> assertEquals(key, text.split(" ")[0], annotated.getSimpleName()));
        }
    }
}
