// Stand-in for kotlin.jvm.internal.ReflectionFactory under its renamed name zp.c0_2: members hand on to kotlin-stdlib's Reflection.
package zp;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class c0_2 {
    /** getOrCreateKotlinClass. */
    public KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
