// Stand-in for Media3's PlaylistTimeline under its renamed name s6.x0_2: h the timelines of its items.
package s6;

public class x0_2 extends i6.m0_2 {
    public final i6.m0_2[] h;

    public x0_2(i6.m0_2[] timelines) {
        this.h = timelines;
    }

    @Override
    public boolean p() {
        for (i6.m0_2 timeline : h) {
            if (!timeline.p()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Period g(Object uid, Period period) {
        for (i6.m0_2 timeline : h) {
            if (!timeline.p()) {
                return timeline.g(uid, period);
            }
        }
        return period;
    }
}
