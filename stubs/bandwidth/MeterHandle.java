// Stand-in for Media3's DefaultBandwidthMeter network-type listener under the renamed name bandwidth.MeterHandle: meter the estimator it updates.
package bandwidth;

public class MeterHandle {
    public final BandwidthEstimator meter;

    public MeterHandle(BandwidthEstimator meter) {
        this.meter = meter;
    }
}
