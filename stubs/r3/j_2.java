// Stand-in for Compose UI's FontSynthesis (boxed) under its renamed name r3.j_2: a the flags (0 None, 1 Weight,
// 2 Style, 65535 All).
package r3;

public final class j_2 {
    public final int a;

    public j_2(int value) {
        this.a = value;
    }
}
