/* Stand-in for the Databricks runtime class that FileInfo.toString() calls. Tests and the example only. */
package com.databricks.backend.common.reflection;

public final class ReflectionUtils$ {
    public static final ReflectionUtils$ MODULE$ = new ReflectionUtils$();

    public String getSimpleName(Class<?> type) {
        return type.getSimpleName();
    }
}
