// Stand-in for Media3's DefaultBandwidthMeter under the renamed name bandwidth.BandwidthEstimator: the estimate's state (network type,
// country, bitrate estimate, the sample in progress, totals, sample window); initialBitrate the starting estimate for a network type
// (Media3's defaults for the middle country group), reportBandwidth tells the listeners of a finished sample.
package bandwidth;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class BandwidthEstimator {
    public final Context context;
    public int networkType;
    public boolean resetOnNetworkChange = true;
    public String countryCode;
    public long bitrateEstimate = 1_000_000L;
    public long sampleStartTime;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedTime;
    public int streamCount;
    public final SampleWindow samples = new SampleWindow();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public BandwidthEstimator(Context context) {
        this.context = context;
    }

    public long initialBitrate(int networkType) {
        switch (networkType) {
            case 2:
            case 7:
                return 3_100_000L;
            case 3:
                return 110_000L;
            case 4:
                return 240_000L;
            case 5:
                return 2_200_000L;
            case 9:
            case 10:
                return 4_400_000L;
            default:
                return 1_000_000L;
        }
    }

    public void reportBandwidth(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (Listener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }

    public interface Listener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }
}
