/*
 * Stand-in for the Databricks runtime, which fills DBUtilsHolder.dbutils0() on a cluster. Tests and
 * the example only: install(root) fills it with a DBUtilsV1 whose fs().ls(path) lists a local
 * folder that plays the DBFS root. Each call is taken as fs() or ls(path), all that SparklerBox makes.
 */
package com.databricks.dbutils_v1;

import com.databricks.backend.daemon.dbutils.FileInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scala.collection.JavaConverters;

public final class LocalDBUtils {
    public static void install(File dbfsRoot) {
        Object fs = Proxy.newProxyInstance(DbfsUtils.class.getClassLoader(), new Class<?>[]{DbfsUtils.class}, (proxy, method, args) -> {
            String path = (String) args[0];
            File[] files = new File(dbfsRoot, path).listFiles();
            if (files == null) {
                throw new IllegalArgumentException("File " + path + " does not exist.");
            }
            Arrays.sort(files);
            List<FileInfo> infos = new ArrayList<>();
            for (File file : files) {
                // DBFS names a folder with a trailing "/"
                String name = file.getName() + (file.isDirectory() ? "/" : "");
                infos.add(new FileInfo("dbfs:" + (path + "/" + name).replace("//", "/"), name, file.isDirectory() ? 0 : file.length()));
            }
            return JavaConverters.asScalaBuffer(infos).toList();
        });
        DBUtilsHolder.dbutils0().set((DBUtilsV1) Proxy.newProxyInstance(DBUtilsV1.class.getClassLoader(), new Class<?>[]{DBUtilsV1.class}, (proxy, method, args) -> fs));
    }
}
