// Stand-in for Media3's Extractor under the renamed name extractors.MediaExtractor: sniff whether it can read the input (EOFException when the input ends first), sniffDetails what sniffing saw, init with the output.
package extractors;

import java.io.EOFException;

import sinks.OutputSink;

public interface MediaExtractor {
    boolean sniff(StreamInput input) throws EOFException;

    Object sniffDetails();

    void init(OutputSink output);
}
