// Stand-in for kotlin-reflect's TypeUtils.isNullable under the renamed name types.TypeChecks.
package types;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isNullable(TypeRef type) {
        return type.nullable;
    }
}
