// Stand-in for Compose UI graphics' TransformOrigin under its renamed name q2.e0_2: b the marker compiled callers read to load the class.
package q2;

public final class e0_2 {
    public static int b;

    private e0_2() {
    }
}
