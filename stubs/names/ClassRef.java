// Stand-in for kotlin-reflect's ClassId of a mapped Java class under the renamed name names.ClassRef.
package names;

public final class ClassRef {
    public final String internalName;

    public ClassRef(String internalName) {
        this.internalName = internalName;
    }
}
