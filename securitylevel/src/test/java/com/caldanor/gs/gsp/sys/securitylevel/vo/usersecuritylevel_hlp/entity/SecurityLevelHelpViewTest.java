/*
 * Checks the three help view convertors. SecurityLevelConvertor copies shared fields between
 * entity and view in both directions, and SecurityLevelChangeConvertor carries change maps across
 * while dropping codes the target lacks. UserSecurityLevel_hlpDefaultValue reads values from JSON,
 * and SecurityLevelDefaultValueMapConvertor keeps only view properties. The test also checks the
 * message thrown for an unknown child code and that the filter field name passes through
 * unchanged.
 */
package com.caldanor.gs.gsp.sys.securitylevel.vo.usersecuritylevel_hlp.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.EntityDataFactory;
import com.caldanor.gs.gsp.sys.securitylevel.securitylevel.entity.ISecurityLevel;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The help view's data, change and default-value convertors. */
class SecurityLevelHelpViewTest {

    @Test
    void mapsDataBothWays() {
        ISecurityLevel be = EntityDataFactory.create(ISecurityLevel.class);
        be.setID("1");
        be.setcode("01");
        be.setName("秘密");
        be.setSecFlag("S");
        be.setSecSystemId("sys");
        be.setSeclevel(2);
        be.setcreator("admin");
        ISecurityLevelView vm = EntityDataFactory.create(ISecurityLevelView.class);
        SecurityLevelConvertor convertor = new SecurityLevelConvertor();
        convertor.convertFromBE(be, vm);
        // State is null because the entity never set it; string concatenation renders nulls as
        // null.
        assertEquals("1 01 秘密 S sys 2 null", vm.getID() + " " + vm.getcode() + " " + vm.getName() + " " + vm.getSecFlag()
                + " " + vm.getSecSystemId() + " " + vm.getSeclevel() + " " + vm.getState());

        vm.setcode("02");
        vm.setName(null);
        vm.setState(1);
        // This writes onto the same entity: code and State change, the null Name overwrites the
        // entity's Name, and creator, which has no view property, keeps admin.
        convertor.convertFromVM(vm, be);
        assertEquals("1 02 null S sys 2 1 admin", be.getID() + " " + be.getcode() + " " + be.getName() + " " + be.getSecFlag()
                + " " + be.getSecSystemId() + " " + be.getSeclevel() + " " + be.getState() + " " + be.getcreator());

        // The view has no child tables, so any child code is rejected.
        assertFalse(convertor.checkChildCode("Child"));
        assertEquals("不存在子表Child", assertThrows(RuntimeException.class, () -> convertor.getChildDataConvertor("Child")).getMessage());
        assertEquals("Seclevel", new SecurityLevelFilterConvertor().transFilterField("Seclevel"));
    }

    @Test
    void mapsChangesBothWaysAndDropsUnknownCodes() {
        ModifyChangeDetail beChange = new ModifyChangeDetail("1");
        beChange.getPropertyChanges().put("Name", "绝密");
        beChange.getPropertyChanges().put("creator", "admin");
        // A null value is a real change and must survive. creator has no view property and must be
        // dropped.
        beChange.getPropertyChanges().put("State", null);
        SecurityLevelChangeConvertor convertor = new SecurityLevelChangeConvertor(null);
        ModifyChangeDetail vmChange = convertor.convertFromBE(beChange);
        // LinkedHashMap only keeps the expected map readable; Map.equals ignores order.
        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("Name", "绝密");
        expected.put("State", null);
        assertEquals(expected, vmChange.getPropertyChanges());
        // The data id is carried into the new change detail.
        assertEquals("1", vmChange.getDataId());

        vmChange.getPropertyChanges().put("SecFlag", "T");
        // SecFlag is a view property and is kept. Unknown matches no property and is dropped.
        vmChange.getPropertyChanges().put("Unknown", 1);
        expected.put("SecFlag", "T");
        assertEquals(expected, convertor.convertFromVM(vmChange).getPropertyChanges());
        assertEquals("不存在子表Child", assertThrows(RuntimeException.class, () -> convertor.getChildChangeConvertor("Child")).getMessage());
    }

    @Test
    void readsAndMapsDefaultValues() throws Exception {
        // Keys keep the case given in the JSON, so name, secFlag and seclevel stay lower case
        // beside ID and SecSystemId.
        String json = "{\"ID\":\"1\",\"code\":\"01\",\"name\":\"秘密\",\"secFlag\":null,\"SecSystemId\":\"sys\",\"seclevel\":2,\"State\":1}";
        Map<String, Object> values = new ObjectMapper().readValue(json, UserSecurityLevel_hlpDefaultValue.class).getValues();
        Map<String, Object> expected = new HashMap<>();
        expected.put("ID", "1");
        expected.put("code", "01");
        expected.put("name", "秘密");
        expected.put("secFlag", null);
        expected.put("SecSystemId", "sys");
        expected.put("seclevel", 2);
        expected.put("State", 1);
        // HashMap equality needs the secFlag key present with a null value, so a JSON null is
        // stored as an entry rather than skipped.
        assertEquals(expected, values);
        assertNull(values.get("secFlag"));

        Map<String, Object> voValues = new HashMap<>(Map.of("ID", "1", "Name", "秘密", "Seclevel", 2, "creator", "admin"));
        // creator has no view property, so convertFromVo drops it and keeps the other three
        // entries.
        assertEquals(Map.of("ID", "1", "Name", "秘密", "Seclevel", 2), new SecurityLevelDefaultValueMapConvertor().convertFromVo(voValues));
    }

    @Test
    void unknownDefaultValueKeyThrows() {
        // A JSON key matching no view property, creator here, makes deserialization throw. Any
        // RuntimeException passes the test.
        assertThrows(RuntimeException.class,
                () -> new ObjectMapper().readValue("{\"ID\":\"1\",\"creator\":\"admin\"}", UserSecurityLevel_hlpDefaultValue.class));
    }
}
