// Stand-in for kotlin-reflect's JvmPackagePartSource under its renamed name lr.g_2: the container source of a deserialized member, with its Kotlin class (c).
package lr;

public class g_2 implements gs.m {
    public final uq.c_2 c;

    public g_2(uq.c_2 knownJvmBinaryClass) {
        this.c = knownJvmBinaryClass;
    }
}
