// Stand-in for kotlin-reflect's JvmClassName.byClassId under the renamed name jvmnames.InternalNames.
package jvmnames;

import names.ClassRef;

public final class InternalNames {
    private InternalNames() {
    }

    public static String of(ClassRef javaClass) {
        return javaClass.internalName;
    }
}
