// Stand-in for kotlin-reflect's ReflectKotlinClass under its renamed name uq.c_2: a Kotlin class (a) with the header read from its kotlin.Metadata (b).
package uq;

import kotlin.Metadata;

public final class c_2 {
    public final Class<?> a;
    public final mr.b_2 b;

    public c_2(Class<?> klass, mr.b_2 header) {
        this.a = klass;
        this.b = header;
    }

    /** create: null when the class carries no Kotlin metadata. */
    public static c_2 create(Class<?> klass) {
        Metadata metadata = klass.getAnnotation(Metadata.class);
        if (metadata == null) {
            return null;
        }
        return new c_2(klass, new mr.b_2(mr.a_2.getById(metadata.k()), metadata.d1()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && ((c_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + a;
    }
}
