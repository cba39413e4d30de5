// Stand-in for the consumer lambda of Media3's UserDataReader under the renamed name callbacks.ReaderCallback; kind 13 is CeaUtil.consumeCcData into the caption tracks of an app.core.TtsHelper (kind 5, secondary).
package callbacks;

import app.core.TtsHelper;

import extractor.TrackSink;
import mediautil.ByteReader;
import sei.SeiConsumer;

public final class ReaderCallback implements SeiConsumer {
    /** C.TIME_UNSET */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** C.BUFFER_FLAG_KEY_FRAME */
    private static final int KEY_FRAME = 1;

    private final TtsHelper helper;
    private final int kind;

    public ReaderCallback(TtsHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void consume(long timeUs, ByteReader data) {
        if (kind != 13) {
            throw new IllegalStateException("ReaderCallback has no kind " + kind);
        }
        consumeCcData(timeUs, data, (TrackSink[]) helper.secondary);
    }

    /** cc_data(): when process_cc_data_flag is set, cc_count three-byte packets go to every output as one sample. */
    private static void consumeCcData(long timeUs, ByteReader data, TrackSink[] outputs) {
        int firstByte = data.readUnsignedByte();
        if ((firstByte & 0x40) == 0) {
            return;
        }
        int ccCount = firstByte & 0x1F;
        data.skipBytes(1);
        int sampleLength = ccCount * 3;
        int sampleStart = data.getPosition();
        for (TrackSink output : outputs) {
            data.setPosition(sampleStart);
            output.sampleData(data, sampleLength);
            if (timeUs != TIME_UNSET) {
                output.sampleMetadata(timeUs, KEY_FRAME, sampleLength, 0, null);
            }
        }
    }
}
