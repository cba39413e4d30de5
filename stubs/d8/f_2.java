// Stand-in for Media3's SubtitleInputBuffer under its renamed name d8.f_2: a DecoderInputBuffer (r6.c_2) with j the
// subsample offset in microseconds (Long.MAX_VALUE for none).
package d8;

public class f_2 extends r6.c_2 {
    public long j = Long.MAX_VALUE;

    public f_2(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
