// Stand-in for kotlin-reflect's type mapper (mapType, computeInternalName) under the renamed name typemap.TypeMapper: Kotlin types to JVM descriptors and internal names.
package typemap;

import decl.ClassDecl;
import java.util.HashMap;
import java.util.Map;
import jvmtypes.ComposeViewNode;
import jvmtypes.JsonUtils;
import jvmtypes.ReaderOwner;
import mapping.MappingMode;
import names.ClassRef;
import types.TypeRef;

public final class TypeMapper {
    private static final Map<String, String> PRIMITIVES = new HashMap<>();

    static {
        String[][] pairs = {{"kotlin.Int", "I"}, {"kotlin.Long", "J"}, {"kotlin.Boolean", "Z"}, {"kotlin.Byte", "B"}, {"kotlin.Short", "S"}, {"kotlin.Char", "C"}, {"kotlin.Float", "F"}, {"kotlin.Double", "D"}};
        for (String[] pair : pairs) PRIMITIVES.put(pair[0], pair[1]);
    }

    private TypeMapper() {
    }

    /**
     * This stub ignores factory and mode, unlike kotlin-reflect's mapType, where the mode shapes
     * the mapping and the factory builds the returned JVM type.
     */
    public static ComposeViewNode mapType(TypeRef type, ReaderOwner factory, MappingMode mode) {
        String primitive = type.nullable ? null : PRIMITIVES.get(type.className);
        if (primitive != null) return new ComposeViewNode(primitive);
        ClassRef javaClass = javamap.JavaClassMap.toJavaClass(type.className);
        String internal = javaClass != null ? javaClass.internalName : type.className.replace('.', '/');
        return new ComposeViewNode("L" + internal + ";");
    }

    public static String internalName(ClassDecl klass, JsonUtils configuration) {
        return namelookup.NameResolver.fqNameOf(klass).unsafeName.replace('.', '/');
    }
}
