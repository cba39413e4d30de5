// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl under its renamed name ur.k_2: options held in observable delegates (L: the annotation classes left out of rendered types), locked by a.
package ur;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class k_2 {
    /** The delegated properties; slot 36 is excludedTypeAnnotationClasses (the other options are not stood in). */
    public static final KProperty[] Y = new KProperty[37];

    static {
        Y[36] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(k_2.class,
                "excludedTypeAnnotationClasses", "getExcludedTypeAnnotationClasses()Ljava/util/Set;", 0));
    }

    /** isLocked */
    public boolean a;

    /** excludedTypeAnnotationClasses */
    public cq.a_2<Set<sr.c_2>> L = new j_2<>(Collections.<sr.c_2>emptySet(), this);

    /** getExcludedTypeAnnotationClasses */
    public Set<sr.c_2> m() {
        return L.getValue(this, Y[36]);
    }
}
