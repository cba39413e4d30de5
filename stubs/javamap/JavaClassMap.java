// Stand-in for kotlin-reflect's JavaToKotlinClassMap (Kotlin built-in classes to their Java classes) under the renamed name javamap.JavaClassMap.
package javamap;

import java.util.HashMap;
import java.util.Map;
import names.ClassRef;

public final class JavaClassMap {
    public static final String PREFIX = "kotlin.";
    private static final Map<String, String> MAP = new HashMap<>();

    static {
        // Only these fifteen pairs; the real map also holds others, such as kotlin.Char,
        // kotlin.Comparable and the mutable collections, which give null here.
        String[][] pairs = {{"kotlin.Any", "java/lang/Object"}, {"kotlin.String", "java/lang/String"}, {"kotlin.CharSequence", "java/lang/CharSequence"}, {"kotlin.Throwable", "java/lang/Throwable"}, {"kotlin.Number", "java/lang/Number"}, {"kotlin.Int", "java/lang/Integer"}, {"kotlin.Long", "java/lang/Long"}, {"kotlin.Boolean", "java/lang/Boolean"}, {"kotlin.Double", "java/lang/Double"}, {"kotlin.Float", "java/lang/Float"}, {"kotlin.collections.List", "java/util/List"}, {"kotlin.collections.Map", "java/util/Map"}, {"kotlin.collections.Set", "java/util/Set"}, {"kotlin.collections.Collection", "java/util/Collection"}, {"kotlin.collections.Iterable", "java/lang/Iterable"}};
        for (String[] pair : pairs) MAP.put(pair[0], pair[1]);
    }

    private JavaClassMap() {
    }

    public static ClassRef toJavaClass(String fqName) {
        String internal = MAP.get(fqName);
        return internal == null ? null : new ClassRef(internal);
    }
}
