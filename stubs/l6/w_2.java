// Stand-in for Media3's TimestampAdjuster under its renamed name l6.w_2: a firstSampleTimestampUs, b timestampOffsetUs, c lastUnadjustedTimestampUs (C.TIME_UNSET until a sample is adjusted), d() getFirstSampleTimestampUs.
package l6;

public final class w_2 {
    private static final long TIME_UNSET = -9223372036854775807L;
    /** firstSampleTimestampUs values that mean no fixed first timestamp. */
    private static final long MODE_SHARED = Long.MAX_VALUE;
    private static final long MODE_NO_OFFSET = Long.MAX_VALUE - 1;

    public long a;
    public long b = TIME_UNSET;
    public long c = TIME_UNSET;

    public w_2(long firstSampleTimestampUs) {
        this.a = firstSampleTimestampUs;
    }

    /** The first sample's timestamp, or C.TIME_UNSET when it is not fixed. */
    public synchronized long d() {
        return (a == MODE_SHARED || a == MODE_NO_OFFSET) ? TIME_UNSET : a;
    }
}
