// Stand-in for kotlin.jvm.JvmClassMappingKt under its renamed name h0.e_2 (j is KClass.java); other h0.e_2 members elsewhere in the tree are androidx.core pieces.
package h0;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class e_2 {
    private e_2() {
    }

    /** KClass.java */
    public static Class j(KClass type) {
        return JvmClassMappingKt.getJavaClass(type);
    }
}
