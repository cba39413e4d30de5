// Stand-in for Media3's DefaultBandwidthMeter as a TransferListener, under the renamed name bandwidth.TransferListener
// (its onBytesTransferred/onTransferStart/onTransferEnd are inlined into app.media.datasource.BaseDataSource,
// which updates these fields): the open transfer count, the sample in progress, totals, the weighted sample window
// and the bitrate estimate; notifyTransferred tells the listeners of a finished sample.
package bandwidth;

import common.ConstantList;

import java.util.concurrent.CopyOnWriteArrayList;

public class TransferListener {
    /** Read by the inlined code before each update (a constant of the meter). */
    public static final ConstantList LOCK = new ConstantList();

    /** The clock or meter owner this listener reports for. */
    public final Object owner;
    public int openCount;
    public long lastTimeMs;
    public long bytesSinceReport;
    public long elapsedSinceSample;
    public long totalBytes;
    public long bitrate;
    public final SampleWindow estimator = new SampleWindow();
    public final CopyOnWriteArrayList<BandwidthEstimator.Listener> listeners = new CopyOnWriteArrayList<>();

    public TransferListener(Object owner, long initialBitrate) {
        this.owner = owner;
        this.bitrate = initialBitrate;
    }

    public void notifyTransferred(int elapsedMs, long bytes, long bitrate) {
        for (BandwidthEstimator.Listener listener : listeners) {
            listener.onBandwidthSample(elapsedMs, bytes, bitrate);
        }
    }
}
