// Stand-in for Media3's WebvttCueInfo under its renamed name m8.c_2: a the cue, b its start and c its end time (microseconds).
package m8;

public class c_2 {
    public final k6.b_2 a;
    public final long b;
    public final long c;

    public c_2(k6.b_2 cue, long startTimeUs, long endTimeUs) {
        this.a = cue;
        this.b = startTimeUs;
        this.c = endTimeUs;
    }
}
