// Stand-in for kotlin-reflect's JvmPackagePartSource under its renamed name lr.g_2: the container source of a deserialized member, with its Kotlin class (c).
package lr;

public class g_2 implements gs.m {
    public final uq.c_2 c;

    /** The facade class name for a multifile class part (facadeClassName), or null. */
    public as.b_2 b;

    public g_2(uq.c_2 knownJvmBinaryClass) {
        this.c = knownJvmBinaryClass;
    }

    /** getClassId: the id of the part's class, from its JVM name (nested parts after '$'). */
    public sr.b_2 a() {
        String name = c.a.getName();
        int dot = name.lastIndexOf('.');
        String pkg = dot < 0 ? "" : name.substring(0, dot);
        String relative = name.substring(dot + 1).replace('$', '.');
        return new sr.b_2(new sr.c_2(pkg), new sr.c_2(relative), false);
    }
}
