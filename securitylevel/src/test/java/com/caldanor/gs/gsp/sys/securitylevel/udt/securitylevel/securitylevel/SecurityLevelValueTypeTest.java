/*
 * Checks the SecurityLevel value type. The persistence reader returns the SecurityLevel field, the
 * data object exposes the info's ID and name, and Jackson writes four keys. SecurityLevelInfo
 * equality and hashing look only at SecurityLevel_ID and SecurityLevel_Name.
 */
package com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caldanor.edp.cef.entity.entity.EntityDataFactory;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.api.SecurityLevelPersistanceValueReader;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.ISecurityLevel;
import com.caldanor.gs.gsp.sys.securitylevel.udt.securitylevel.securitylevel.entity.SecurityLevelInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The SecurityLevel value type: its stored value, its association fields, its JSON and its equality. */
class SecurityLevelValueTypeTest {

    /**
     * Builds an info from its three fields in the order level, id, name, which every assertion
     * below relies on.
     */
    private static SecurityLevelInfo info(String level, String id, String name) {
        SecurityLevelInfo info = new SecurityLevelInfo();
        info.setSecurityLevel(level);
        info.setSecurityLevel_ID(id);
        info.setSecurityLevel_Name(name);
        return info;
    }

    @Test
    void storedValueAndJson() throws Exception {
        ISecurityLevel data = EntityDataFactory.create(ISecurityLevel.class);
        SecurityLevelPersistanceValueReader reader = new SecurityLevelPersistanceValueReader();
        // Before any info is set, both the stored value and the ID read null.
        assertNull(reader.getPersistenceValue(data));
        assertNull(data.getSecurityLevel_ID());
        data.setSecurityLevel(info("机密", "2", "机密级"));
        assertEquals("机密", reader.getPersistenceValue(data));
        assertEquals("2", data.getSecurityLevel_ID());
        assertEquals("机密级", data.getSecurityLevel_Name());
        assertEquals("机密", data.getSecurityLevel().getValue());
        ObjectMapper mapper = new ObjectMapper();
        // Reading the JSON back into a Map compares the keys regardless of their order. value
        // repeats securityLevel.
        assertEquals(Map.of("value", "机密", "securityLevel", "机密", "securityLevel_ID", "2", "securityLevel_Name", "机密级"),
                mapper.readValue(mapper.writeValueAsString(data.getSecurityLevel()), Map.class));
    }

    @Test
    void equalityLooksAtIdAndNameOnly() {
        // Infos that differ only in level are equal.
        assertEquals(info("a", "1", "n"), info("b", "1", "n"));
        // Infos whose ID and name are both null are equal.
        assertEquals(info("a", null, null), info("b", null, null));
        assertNotEquals(info("a", "1", "n"), info("a", "2", "n"));
        assertNotEquals(info("a", "1", "n"), info("a", "1", null));
        assertNotEquals(info("a", null, "n"), info("a", "1", "n"));
        // Comparing with null gives false rather than throwing.
        assertNotEquals(info("a", "1", "n"), null);
        // The HashSet lookup finds an info with a different level, so hashCode must ignore the
        // level as equals does.
        assertTrue(new HashSet<>(Set.of(info("a", "1", "n"))).contains(info("b", "1", "n")));
    }
}
