/*
 * Tests SparklerBox under JUnit 4: its constructor parses the version and may set the static
 * release path, and getAvailableVersions lists only versioned entries of a temporary folder served
 * as DBFS through LocalDBUtils.
 */
package uk.co.welrevo.sparkler_box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.databricks.dbutils_v1.LocalDBUtils;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SparklerBoxTest {
    @Rule
    public TemporaryFolder dbfs = new TemporaryFolder();

    /**
     * JUnit makes a new instance for each test, so this reads the release path before every test
     * runs.
     */
    private final String defaultReleasePath = SparklerBox.getReleasePath();

    @After
    public void restoreReleasePath() {
        SparklerBox.setReleasePath(defaultReleasePath);
    }

    @Test
    public void keepsTheVersionAndANonNullReleasePath() {
        assertTrue(new SparklerBox("0.2.1-SNAPSHOT", null, "/FileStore/other/").version.equals(new Version("0.2.1-SNAPSHOT")));
        // A null release path leaves the one set just above in place, since the path is static and
        // shared across instances.
        new SparklerBox("1.0.0", null, null);
        assertEquals("/FileStore/other/", SparklerBox.getReleasePath());
        try {
            new SparklerBox("0.2", null, null);
            throw new AssertionError("accepted 0.2");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void listsTheVersionsInTheReleaseFolderAndSkipsTheRest() throws Exception {
        File release = dbfs.newFolder("FileStore", "release");
        new File(release, "sparkler-0.2.1.jar").createNewFile();
        new File(release, "sparkler-0.3.0-SNAPSHOT.jar").createNewFile();
        new File(release, "README.txt").createNewFile();
        new File(release, "old").mkdir();
        LocalDBUtils.install(dbfs.getRoot());

        // README.txt and old/ hold no version, so both are skipped; the order follows
        // LocalDBUtils' sorted listing.
        ArrayList<Version> versions = new SparklerBox("0.2.1", null, null).getAvailableVersions();

        assertEquals("[0.2.1, 0.3.0-SNAPSHOT]", versions.toString());
    }
}
