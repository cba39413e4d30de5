// Stand-in for Media3's bandwidth sample under its renamed name: time taken and bytes loaded.
package app.dispatch3;

public class BandwidthSample {
    public final long elapsedMs;
    public final long bytes;

    public BandwidthSample(long elapsedMs, long bytes) {
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
    }
}
