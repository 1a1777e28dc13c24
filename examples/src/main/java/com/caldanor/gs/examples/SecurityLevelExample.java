/*
 * Runs the SecurityLevel code as a host would and prints each result. It first reads metadata by
 * reflection: each interface's I18nResourceAttribute names an info class, and the view's
 * VMRootAttribute names a help mapping, each built through its no-argument constructor. It then
 * maps an entity to the view and back, and maps a change set both ways. Next it reads view default
 * values from JSON and maps them to entity defaults. Finally it fills the SecurityLevel value type
 * and reads its stored value, ID, name and JSON. The sections share no objects.
 */
package com.caldanor.gs.examples;

import com.caldanor.edp.bff.api.attribute.VMRootAttribute;
import com.caldanor.edp.bff.spi.IHelpMapping;
import com.caldanor.edp.cef.api.attr.I18nResourceAttribute;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.EntityDataFactory;
import com.caldanor.edp.cef.spi.entity.AssociationInfo;
import com.caldanor.edp.cef.spi.entity.info.AbstractDataTypeInfo;
import com.caldanor.edp.cef.spi.entity.info.AbstractMgrInfo;
import com.caldanor.edp.udt.spi.ValuObjInfo.SimpleUdt.SimpleUdtPropInfo;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.ISecurityLevelBizEntity;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.Variable.ISecurityLevelVariableentity;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity.ISecurityLevel;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api.ISecurityLevelInnerEntity;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api.SecurityLevelPersistanceValueReader;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.SecurityLevelInfo;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.ISecurityLevelVoBizEntity;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.IUserSecurityLevel_hlpManager;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.api.Variable.IUserSecurityLevel_hlpVariableentity;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.ISecurityLevelView;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.SecurityLevelChangeConvertor;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.SecurityLevelConvertor;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.SecurityLevelDefaultValueMapConvertor;
import com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity.UserSecurityLevel_hlpDefaultValue;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;
import java.util.TreeMap;

/**
 * Does the host's part for the SecurityLevel code: reads its metadata and runs its convertors,
 * printing each result.
 */
public class SecurityLevelExample {

    public static void main(String[] args) throws Exception {
        // Two interfaces share the simple name ISecurityLevelBEManager, one in the entity package
        // and one in the value type package, so both are written fully qualified.
        Class<?>[] annotated = {
                ISecurityLevelBizEntity.class,
                com.caldanor.gs.gsp.sys.securitylevel.securitylevel.api.ISecurityLevelBEManager.class,
                ISecurityLevelVariableentity.class,
                ISecurityLevelInnerEntity.class,
                com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api.ISecurityLevelBEManager.class,
                ISecurityLevelVoBizEntity.class,
                IUserSecurityLevel_hlpManager.class,
                IUserSecurityLevel_hlpVariableentity.class};
        // Every class in the array must carry I18nResourceAttribute, because printResourceInfo
        // reads the annotation without a null check.
        for (Class<?> type : annotated) {
            printResourceInfo(type);
        }
        // getAnnotation returns null if the view interface lacks VMRootAttribute, and the next
        // line would then fail. mappingType must name a class with an accessible no-argument
        // constructor that implements IHelpMapping, or the cast throws ClassCastException.
        VMRootAttribute root = ISecurityLevelView.class.getAnnotation(VMRootAttribute.class);
        IHelpMapping helpMapping = (IHelpMapping) root.mappingType().getDeclaredConstructor().newInstance();
        // The metadata test expects key field ID and an empty help config here.
        System.out.println("== ISecurityLevelView: object " + root.objectCode() + ", key field " + root.keyFieldName()
                + ", entity " + root.refBEObjectCode() + ", help config " + helpMapping.getHelpConfig());

        System.out.println("== data mapping");
        ISecurityLevel be = EntityDataFactory.create(ISecurityLevel.class);
        be.setID("1");
        be.setcode("01");
        be.setName("秘密");
        be.setSecFlag("S");
        be.setSecSystemId("sys-1");
        be.setSeclevel(2);
        // creator has no view property, so the round trip below leaves it as admin, as the help
        // view test asserts.
        be.setcreator("admin");
        ISecurityLevelView vm = EntityDataFactory.create(ISecurityLevelView.class);
        SecurityLevelConvertor dataConvertor = new SecurityLevelConvertor();
        // convertFromBE copies the shared fields into vm. State is never set on be, so the view's
        // State stays null.
        dataConvertor.convertFromBE(be, vm);
        System.out.println("entity -> view: " + vm);
        vm.setName("机密");
        vm.setState(1);
        // convertFromVM writes back onto the same entity object, so be now holds the new Name and
        // State 1 and still keeps creator. The help view test shows that a null view value
        // overwrites the entity's value as well.
        dataConvertor.convertFromVM(vm, be);
        System.out.println("changed view -> entity: " + be);

        System.out.println("== change mapping");
        // The constructor argument is the data id, 1, which convertFromBE carries over to the view
        // change.
        ModifyChangeDetail beChange = new ModifyChangeDetail("1");
        beChange.getPropertyChanges().put("Name", "绝密");
        beChange.getPropertyChanges().put("Seclevel", 3);
        beChange.getPropertyChanges().put("LastModifier", "admin");
        SecurityLevelChangeConvertor changeConvertor = new SecurityLevelChangeConvertor(null);
        // Codes with no view property, like LastModifier, are dropped; the help view test shows
        // the same for creator. Name and Seclevel are expected to remain.
        ModifyChangeDetail vmChange = changeConvertor.convertFromBE(beChange);
        System.out.println("entity change " + beChange.getPropertyChanges() + " -> view change " + vmChange.getPropertyChanges());
        System.out.println("view change -> entity change " + changeConvertor.convertFromVM(vmChange).getPropertyChanges());

        System.out.println("== default values");
        // Keys are stored exactly as spelled in the JSON, so name and state stay lower case, and
        // state:null is kept as a null entry. A key matching no view property, such as creator,
        // makes readValue throw.
        String json = "{\"ID\":\"1\",\"name\":\"秘密\",\"Seclevel\":2,\"state\":null}";
        UserSecurityLevel_hlpDefaultValue defaultValue = new ObjectMapper().readValue(json, UserSecurityLevel_hlpDefaultValue.class);
        System.out.println(json + " -> " + defaultValue.getValues());
        // convertFromVo keeps only view properties; the help view test shows creator being
        // dropped.
        System.out.println("entity defaults: " + new SecurityLevelDefaultValueMapConvertor().convertFromVo(defaultValue.getValues()));

        System.out.println("== value type");
        // This ISecurityLevel is the value type interface. Its simple name clashes with the
        // imported entity interface, so it is written fully qualified.
        com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel udt =
                EntityDataFactory.create(com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel.class);
        SecurityLevelPersistanceValueReader reader = new SecurityLevelPersistanceValueReader();
        // With no SecurityLevel info set, the stored value is null, as the value type test
        // asserts.
        System.out.println("stored value while unset: " + reader.getPersistenceValue(udt));
        SecurityLevelInfo info = new SecurityLevelInfo();
        info.setSecurityLevel("机密");
        info.setSecurityLevel_ID("1");
        info.setSecurityLevel_Name("机密");
        // After this call, the stored value is the info's SecurityLevel field. SecurityLevel_ID
        // and SecurityLevel_Name on udt are read from the same info. getValue also returns the
        // SecurityLevel field, so here it returns the same text as the level.
        udt.setSecurityLevel(info);
        System.out.println("SecurityLevel_ID " + udt.getSecurityLevel_ID() + ", SecurityLevel_Name " + udt.getSecurityLevel_Name()
                + ", stored value " + reader.getPersistenceValue(udt) + ", auth value " + info.getValue());
        // Per the value type test, the JSON has four keys: value, securityLevel, securityLevel_ID
        // and securityLevel_Name.
        System.out.println("as JSON: " + new ObjectMapper().writeValueAsString(info));
    }

    /**
     * Builds the info class named by the annotation and prints either manager data or the property
     * list. An info that is not an AbstractMgrInfo is cast to AbstractDataTypeInfo, so any other
     * kind of info throws ClassCastException.
     */
    private static void printResourceInfo(Class<?> type) throws Exception {
        Class<?> infoType = type.getAnnotation(I18nResourceAttribute.class).resourceInfoType();
        Object info = infoType.getDeclaredConstructor().newInstance();
        System.out.println("== " + type.getName() + " -> " + infoType.getSimpleName());
        if (info instanceof AbstractMgrInfo) {
            AbstractMgrInfo mgrInfo = (AbstractMgrInfo) info;
            System.out.println("root node " + mgrInfo.getRootNodeCode() + ", service unit " + mgrInfo.getCurrentSU()
                    + ", display key " + mgrInfo.getDisplayValueKey());
            return;
        }
        Map<String, Class> props = ((AbstractDataTypeInfo) info).getProptyInfoTypes();
        System.out.println(props.size() + " properties");
        printProperties(props, "");
    }

    /**
     * Prints one line per property and recurses into the referenced properties of each
     * association, indenting two more spaces per level. Each info class needs an accessible
     * no-argument constructor and all six public getters, or getMethod throws
     * NoSuchMethodException.
     */
    private static void printProperties(Map<String, Class> props, String indent) throws Exception {
        // Copying into a TreeMap sorts by key, so the output order does not depend on the order of
        // the info's map.
        for (Map.Entry<String, Class> prop : new TreeMap<>(props).entrySet()) {
            Object propInfo = prop.getValue().getDeclaredConstructor().newInstance();
            StringBuilder line = new StringBuilder(indent + prop.getKey() + ":");
            for (String getter : new String[]{"getName", "getType", "getLength", "getPrecision", "getRequired", "getDisplayValueKey"}) {
                // substring(3) drops the get prefix, so getLength yields Length=36 for a 36-long
                // string property.
                line.append(' ').append(getter.substring(3)).append('=').append(propInfo.getClass().getMethod(getter).invoke(propInfo));
            }
            System.out.println(line);
            // Only association properties recurse. Per the metadata test, the value type's
            // SecurityLevel is one, and its references are SecurityLevel_ID and
            // SecurityLevel_Name.
            if (propInfo instanceof SimpleUdtPropInfo && ((SimpleUdtPropInfo) propInfo).getIsAssociation()) {
                SimpleUdtPropInfo udtProp = (SimpleUdtPropInfo) propInfo;
                AssociationInfo asso = udtProp.getAssociationInfo();
                System.out.println(indent + "  association: config " + asso.getConfig() + ", node " + asso.getNodeCode()
                        + ", main code " + asso.getMainCode() + ", state " + asso.getEnableState());
                // The references come from a new instance of the association info type, not from
                // getAssociationInfo, which supplies only the config, node, main code and state
                // printed above.
                AssociationInfo refs = (AssociationInfo) udtProp.getAssociationInfoType().getDeclaredConstructor().newInstance();
                printProperties(refs.getRefPropInfoTypes(), indent + "  ");
            }
        }
    }
}
