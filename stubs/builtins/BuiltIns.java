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

    /** The built-ins package's name, as convert.TypeHolder's annotation case reads it. */
    public static final ids.Identifier NAME = ids.Identifier.of("kotlin");

    /** isConstructedFromGivenClass for a class: whether descriptor is the class fqName. */
    public static boolean isClassOf(descs.ClassNode descriptor, String fqName) {
        return fqName.equals(String.valueOf(descriptor));
    }

    /** getAnyType: the stand-in module of convert.TypeHolder holds no built-in types. */
    public types.SimpleTypeNode anyType() {
        throw new UnsupportedOperationException("no built-in types here");
    }

    /** getArrayElementType: the stand-in module of convert.TypeHolder holds no built-in types. */
    public types.TypeNode arrayElementType(types.TypeNode arrayType) {
        throw new UnsupportedOperationException("no built-in types here");
    }
}
