// Stand-in for Compose UI graphics' Color under its renamed name q2.n_2: g the marker compiled callers read to load the class.
package q2;

public final class n_2 {
    public static int g;

    private n_2() {
    }
}
