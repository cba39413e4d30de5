// Stand-in for a timed holder under its renamed name na.r_2 (unidentified; DispatchHolder kind 18 makes one over 500 ms): a the interval in milliseconds.
package na;

public class r_2 {
    public final long a;

    public r_2(long millis) {
        this.a = millis;
    }
}
