// Stand-in for Media3's TrackOutput under the renamed name extractor.TrackSink: a track's format, its sample bytes and each sample's metadata.
package extractor;

import format.MediaFormat;
import mediautil.ByteReader;

public interface TrackSink {
    void format(MediaFormat format);

    /** sampleData: the next length bytes of data. */
    void sampleData(ByteReader data, int length);

    /** sampleMetadata: the sample of size bytes ending offset bytes before the data written so far. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
