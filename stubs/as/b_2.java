// Stand-in for kotlin-reflect's JvmClassName under its renamed name as.b_2: a class's JVM internal name (field a, slashes between packages).
package as;

public final class b_2 {
    public final String a;

    private b_2(String internalName) {
        this.a = internalName;
    }

    /** byInternalName */
    public static b_2 c(String internalName) {
        return new b_2(internalName);
    }

    /** getInternalName */
    public String d() {
        return a;
    }

    @Override
    public String toString() {
        return a;
    }
}
