// Stand-in for Media3's TimestampAdjuster under the renamed name media.TimestampAdjuster.
package media;

public class TimestampAdjuster {
    public final long firstSampleTimestampUs;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
