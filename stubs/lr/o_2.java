// Stand-in for kotlin-reflect's KotlinJvmBinarySourceElement under its renamed name lr.o_2: the source element of a class read from a Kotlin class file (a).
package lr;

public final class o_2 {
    public final uq.c_2 a;

    public o_2(uq.c_2 binaryClass) {
        this.a = binaryClass;
    }
}
