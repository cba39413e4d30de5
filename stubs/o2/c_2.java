// Stand-in for Compose UI's focus request under its renamed name o2.c_2: a the focus direction.
package o2;

public class c_2 {
    public final int a;

    public c_2(int direction) {
        this.a = direction;
    }
}
