// Stand-in for kotlin-reflect's reflectClassUtil (Class.classId) under its renamed name vq.c_2.
package vq;

import sr.b_2;
import sr.e_2;

public final class c_2 {
    private c_2() {
    }

    /** classId of a Java class: top-level, nested (under its declaring class) or local. */
    public static b_2 a(Class<?> type) {
        if (type.isPrimitive()) {
            throw new IllegalArgumentException("Can't compute ClassId for primitive type: " + type);
        }
        if (type.isArray()) {
            throw new IllegalArgumentException("Can't compute ClassId for array type: " + type);
        }
        if (type.getEnclosingMethod() != null || type.getEnclosingConstructor() != null || type.getSimpleName().isEmpty()) {
            sr.c_2 fqName = new sr.c_2(type.getName());
            return new b_2(fqName.b(), new sr.c_2(fqName.a.g().b()), true);
        }
        Class<?> outer = type.getDeclaringClass();
        if (outer != null) {
            return a(outer).nested(e_2.e(type.getSimpleName()));
        }
        sr.c_2 fqName = new sr.c_2(type.getName());
        return new b_2(fqName.b(), new sr.c_2(fqName.a.g().b()), false);
    }
}
