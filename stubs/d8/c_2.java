// Stand-in for Media3's SubtitleOutputBuffer under its renamed name d8.c_2: a DecoderOutputBuffer (r6.d_2) of the
// decoder that made it (owner), with e the decoded subtitle (d8.d_2) and f the subsample offset in microseconds.
package d8;

public class c_2 extends r6.d_2 {
    public final r6.f_2 owner;
    public d_2 e;
    public long f;

    public c_2(r6.f_2 owner) {
        this.owner = owner;
    }
}
