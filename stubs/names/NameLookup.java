// Stand-in for kotlin-reflect's NameResolverUtilKt (getClassId) under its renamed name names.NameLookup (read by convert.TypeHolder's annotation and type cases, which nothing here runs).
package names;

import ids.ClassKey;
import meta.StringTable;

public final class NameLookup {
    private NameLookup() {
    }

    /** The class named at index of strings ("a/b/C" names class C of package a.b). */
    public static ClassKey classKey(StringTable strings, int index) {
        return new ClassKey(strings.getString(index).replace('/', '.'));
    }
}
