// Stand-in for Media3's TsExtractor.PmtReader (a SectionReader) under the renamed name ts.PmtReader: reads a program map table with its state.
package ts;

import extract.ExtractorOutput;
import media.ParsableBytes;
import media.TimestampAdjuster;
import pmt.PmtReaderState;

public class PmtReader implements SectionReader {
    public final PmtReaderState state;

    public PmtReader(PmtReaderState state) {
        this.state = state;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
    }

    /** Only the table's arrival is counted here; its streams are not read. */
    @Override
    public void consume(ParsableBytes data) {
        state.parser.remainingPmtCount--;
    }
}
