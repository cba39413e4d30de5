// Stand-in for Compose UI's FontStyle (boxed) under its renamed name r3.i_2: a is 0 (Normal) or 1 (Italic).
package r3;

public final class i_2 {
    public final int a;

    public i_2(int value) {
        this.a = value;
    }
}
