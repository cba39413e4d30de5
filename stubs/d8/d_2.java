// Stand-in for Media3's Subtitle under its renamed name d8.d_2: c getNextEventTimeIndex (-1 when none), f getCues at a time, k getEventTime, m getEventTimeCount.
package d8;

import java.util.List;

public interface d_2 {
    int c(long timeUs);

    List f(long timeUs);

    long k(int index);

    int m();
}
