package uk.co.welrevo.sparkler_box;

import com.databricks.dbutils_v1.LocalDBUtils;

import java.io.File;

import org.apache.spark.sql.SparkSession;

/**
 * A notebook's part, off Databricks. Args: a local folder that plays the DBFS root, the version
 * asked for and, optionally, the release folder.
 */
public class Example {
    public static void main(String[] args) {
        LocalDBUtils.install(new File(args[0]));
        SparkSession spark = SparkSession.builder().master("local[1]").appName("sparkler_box").getOrCreate();
        try {
            SparklerBox box = new SparklerBox(args[1], spark, args.length > 2 ? args[2] : null);
            System.out.println("Version asked for: " + box.version);
            System.out.println("Release folder: " + SparklerBox.getReleasePath());
            System.out.println("Available versions: " + box.getAvailableVersions());
        } finally {
            spark.stop();
        }
    }
}
