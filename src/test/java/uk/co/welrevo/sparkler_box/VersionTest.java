/*
 * Tests Version: parsing into major, minor, patch and suffix, equality, rejection of partial or
 * prefixed strings, and VERSION_PATTERN finding a version inside a file name.
 */
package uk.co.welrevo.sparkler_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;

import org.junit.Test;

public class VersionTest {
    @Test
    public void parsesTheWholeSuffixChainAndPrintsItBack() {
        Version version = new Version("1.2.3-rc-1");
        assertEquals(1, version.major);
        assertEquals(2, version.minor);
        assertEquals(3, version.patch);
        // The suffix keeps its leading hyphen and any further hyphens, so toString rebuilds the
        // exact input.
        assertEquals("-rc-1", version.hash);
        assertEquals("1.2.3-rc-1", version.toString());
    }

    @Test
    public void equalsComparesNumbersAndSuffix() {
        Version version = new Version("1.2.3-rc-1");
        assertTrue(version.equals(new Version("1.2.3-rc-1")));
        assertFalse(version.equals(new Version("1.2.4-rc-1")));
        assertFalse(version.equals(new Version("1.2.3-rc-2")));
    }

    @Test
    public void rejectsAStringThatIsNotWhollyAVersion() {
        // "1.2" lacks a patch and "v1.2.3" has leading text, so the constructor needs the whole
        // string to be a version.
        for (String bad : new String[]{"1.2", "v1.2.3"}) {
            try {
                new Version(bad);
                throw new AssertionError("accepted " + bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void versionPatternFindsTheVersionInAFileName() {
        Matcher match = Version.VERSION_PATTERN.matcher("sparkler-0.2.1-SNAPSHOT.jar");
        assertTrue(match.find());
        // The match skips the "sparkler-" prefix and ends before ".jar".
        assertEquals("0.2.1-SNAPSHOT", match.group());
    }
}
