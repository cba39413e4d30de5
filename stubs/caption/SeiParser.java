// Stand-in for Media3's CeaUtil under its renamed name caption.SeiParser: hands SEI caption data to the track outputs. No
// Media3 renderer runs here, so the outputs take nothing.
package caption;

public final class SeiParser {
    private SeiParser() {
    }

    public static void consume(long timestamp, mediautil.ByteReader data, Object[] outputs) {
    }
}
