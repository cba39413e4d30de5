// Stand-in for Media3's DefaultExtractorInput under the renamed name extractors.StreamInput: position the read position in the stream, peekPosition how far ahead of it has been peeked.
package extractors;

import datasource.DataReader;

public final class StreamInput {
    public final DataReader reader;
    public long position;
    public int peekPosition;
    public final long length;

    public StreamInput(DataReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}
