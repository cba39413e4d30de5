// Stand-in for the shape of Media3's SEI and user-data readers (SeiReader, UserDataReader) under the renamed name media.StreamReader: createCaptionTracks is createTracks, consumeUserData is consume.
package media;

import extractor.OutputSink;
import mediautil.ByteReader;
import ts.TrackIds;

public interface StreamReader {
    void createCaptionTracks(OutputSink output, TrackIds trackIds);

    void consumeUserData(long timeUs, ByteReader data);
}
