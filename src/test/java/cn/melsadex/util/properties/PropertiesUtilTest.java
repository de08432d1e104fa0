/*
 * Checks the static, file-backed lookup in PropertiesUtil. The tests show that the first file
 * loaded serves every later call whatever name is passed, and that only reload replaces it.
 */
package cn.melsadex.util.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;

public class PropertiesUtilTest {

    /**
     * Clears the private static field through reflection so each test starts with nothing loaded;
     * otherwise the order the tests run in would decide which file is cached.
     */
    @Before
    public void unload() throws Exception {
        Field field = PropertiesUtil.class.getDeclaredField("properties");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void getValueReadsKeyFromClasspathFile() {
        // The failed load must leave nothing cached, or the next call could not load a.properties.
        assertThrows(PropertiesException.class, () -> PropertiesUtil.getValue("missing.properties", "k"));
        assertEquals("1", PropertiesUtil.getValue("a.properties", "k"));
    }

    @Test
    public void getValueWithDefaultGivesDefaultForAbsentKeyOnly() {
        assertEquals("d", PropertiesUtil.getValue("a.properties", "missing", "d"));
        assertEquals("1", PropertiesUtil.getValue("a.properties", "k", "d"));
        // A key present with an empty value gives "", not the default.
        assertEquals("", PropertiesUtil.getValue("a.properties", "empty", "d"));
    }

    @Test
    public void reloadLoadsNamedFileAndDropsKeysItLacks() {
        PropertiesUtil.getValue("a.properties", "k");
        PropertiesUtil.reload("b.properties");
        assertEquals("2", PropertiesUtil.getValue("a.properties", "k"));
        assertNull(PropertiesUtil.getValue("a.properties", "empty"));
        // The failed reload throws, and the next line proves the earlier values survive it.
        assertThrows(PropertiesException.class, () -> PropertiesUtil.reload("missing.properties"));
        assertEquals("2", PropertiesUtil.getValue("a.properties", "k"));
    }

    @Test
    public void absentKeyGivesNull() {
        assertNull(PropertiesUtil.getValue("a.properties", "missing"));
    }

    @Test
    public void firstFileLoadedServesLaterCallsWhateverName() {
        PropertiesUtil.getValue("a.properties", "k");
        assertEquals("1", PropertiesUtil.getValue("b.properties", "k"));
    }

    @Test
    public void reloadBeforeAnyGetValueDoesNothing() {
        // With nothing loaded yet, reload leaves a.properties free to load next.
        PropertiesUtil.reload("b.properties");
        assertEquals("1", PropertiesUtil.getValue("a.properties", "k"));
    }
}
