// Stand-in for Media3's timeline position under the renamed name timing.TimePoint: a position.
package timing;

public class TimePoint {
    public final long position;

    public TimePoint(long position) {
        this.position = position;
    }
}
