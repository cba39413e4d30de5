// Stand-in for Media3's SectionPayloadReader under the renamed name ts.SectionReader.
package ts;

import extract.ExtractorOutput;
import media.ParsableBytes;
import media.TimestampAdjuster;

public interface SectionReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(ParsableBytes data);
}
