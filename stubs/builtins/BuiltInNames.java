// Stand-in for kotlin-reflect's StandardNames.FqNames under the renamed name builtins.BuiltInNames.
package builtins;

public final class BuiltInNames {
    public static final String UNIT = "kotlin.Unit";
    public static final String CLASS_REFERENCE = "kotlin.reflect.KClass";

    private BuiltInNames() {
    }
}
