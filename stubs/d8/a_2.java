// Stand-in for Media3's CuesWithTiming under its renamed name d8.a_2: a cues the cues, b the start
// time, c the duration and d the end time, all in microseconds (C.TIME_UNSET when unknown).
package d8;

public class a_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final ue.g0_2 a;
    public final long b;
    public final long c;
    public final long d;

    public a_2(ue.g0_2 cues, long startTimeUs, long durationUs) {
        this.a = cues;
        this.b = startTimeUs;
        this.c = durationUs;
        this.d = (durationUs == TIME_UNSET || startTimeUs == TIME_UNSET) ? TIME_UNSET : startTimeUs + durationUs;
    }
}
