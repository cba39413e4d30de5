// Stand-in for Compose UI graphics' ColorFilter under its renamed name q2.u_2: the platform colour filter it wraps.
package q2;

public class u_2 {
    public final android.graphics.ColorFilter filter;

    public u_2(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}
