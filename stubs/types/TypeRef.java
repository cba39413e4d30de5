// Stand-in for kotlin-reflect's KotlinType under the renamed name types.TypeRef: its class's name and nullability.
package types;

public class TypeRef {
    public final String className;
    public final boolean nullable;

    public TypeRef(String className, boolean nullable) {
        this.className = className;
        this.nullable = nullable;
    }
}
