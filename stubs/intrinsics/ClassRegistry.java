// Stand-in for kotlin.jvm.internal.ReflectionFactory under its renamed name intrinsics.ClassRegistry: members hand on to kotlin-stdlib's Reflection.
package intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassRegistry {
    public static final ClassRegistry INSTANCE = new ClassRegistry();

    private ClassRegistry() {
    }

    /** getOrCreateKotlinClass: the callers print the class it names. */
    public KClass nameOf(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
