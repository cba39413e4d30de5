// Stand-in for kotlin-reflect's NameResolverUtil (getClassId) under its renamed name shared.SharedUtils.
package shared;

import names.ClassId;
import naming.NameResolver;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static ClassId classIdOf(NameResolver resolver, int index) {
        return ClassId.fromString(resolver.getQualifiedClassName(index), resolver.isLocalClassName(index));
    }
}
