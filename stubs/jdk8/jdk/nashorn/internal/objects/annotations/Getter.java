/* Stand-in for JDK 8's Nashorn @Getter, which JDK 17 lacks: bare, so SparklerBox compiles as it is. */
package jdk.nashorn.internal.objects.annotations;

public @interface Getter {
}
