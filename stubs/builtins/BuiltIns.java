// Stand-in for kotlin-reflect's KotlinBuiltIns (the built-ins package, isConstructedFromGivenClass) under the renamed name builtins.BuiltIns.
package builtins;

import names.QualifiedName;
import types.TypeRef;

public final class BuiltIns {
    public static final QualifiedName PACKAGE_NAME = new QualifiedName("kotlin");

    private BuiltIns() {
    }

    public static boolean isOfClass(TypeRef type, String fqName) {
        return type.className.equals(fqName);
    }
}
