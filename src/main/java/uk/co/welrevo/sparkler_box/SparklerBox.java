package uk.co.welrevo.sparkler_box;

import com.databricks.backend.daemon.dbutils.FileInfo;
import com.databricks.dbutils_v1.DBUtilsHolder;
import com.databricks.dbutils_v1.DBUtilsV1;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.annotation.Nullable;

import jdk.nashorn.internal.objects.annotations.Getter;
import jdk.nashorn.internal.objects.annotations.Setter;

import org.apache.spark.sql.SparkSession;

import scala.collection.JavaConverters;

/**
 * Holds the Spark session, the requested Sparkler version and the DBFS release folder of the Sparkler releases.
 */
public class SparklerBox {
    /**
     * The path to the release folder where the JAR files should be stored in releases
     */
    static String releasePath = "/FileStore/release/";

    /**
     * The db utilities (utilities required to interact with databricks)
     */
    static DBUtilsV1 utils = DBUtilsHolder.dbutils();

    /**
     * The Spark session to be used
     */
    SparkSession session;

    /**
     * The version of Sparkler that is being used
     */
    Version version;

    /**
     * A non-null releasePath replaces the static folder for every instance, not just this one, and
     * null keeps the current one. The version string must fully match Version's pattern, or an
     * IllegalArgumentException is thrown.
     */
    public SparklerBox(String version, SparkSession session, @Nullable String releasePath) throws IllegalArgumentException {
        if (releasePath != null) {
            SparklerBox.releasePath = releasePath;
        }
        this.session = session;
        this.version = new Version(version);
    }

    public ArrayList<Version> getAvailableVersions() {
        ArrayList<Version> versions = new ArrayList<>();

        List<FileInfo> files = JavaConverters.seqAsJavaList(utils.fs().ls(releasePath));
        for (FileInfo file : files) {
            if (file.isFile()) {
                String name = file.name();
                // The unanchored pattern finds the version anywhere in the name. For example,
                // "sparkler-0.2.1-SNAPSHOT.jar" gives "0.2.1-SNAPSHOT", which then passes the
                // anchored check in Version.
                Matcher match = Version.VERSION_PATTERN.matcher(name);
                if (match.find()) {
                    versions.add(new Version(match.group()));
                } else {
                    System.out.println("Skipping `"+name+"`, no version found in file name!");
                }
            } else {
                // Directories are only logged, so a folder with no matching files yields an empty
                // list.
                System.out.println("Skipping: `" + file + "`, not a file!");
            }
        }

        return versions;
    }

    /**
     * Sets the location of the releasePath on DBFS (static, shared by all instances)
     * @param releasePath The location of the Release FOLDER in DBFS
     */
    @Setter
    public static void setReleasePath(String releasePath) {
        SparklerBox.releasePath = releasePath;
    }

    /**
     * Gets the current location of the JAR files in DBFS
     * @return The location of the Release FOLDER in DBFS
     */
    @Getter
    public static String getReleasePath() {
        return releasePath;
    }
}
