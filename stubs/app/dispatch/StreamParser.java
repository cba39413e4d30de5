// Stand-in for a Media3 stream extractor under the renamed name app.dispatch.StreamParser: made with parser
// settings and flags (app.compat.ErrorThrower kind 5); it keeps them. Media3 is not served here.
package app.dispatch;

import container.ContainerParser;
import format.ParserSettings;

public class StreamParser implements ContainerParser {
    public final ParserSettings settings;
    public final int flags;

    public StreamParser(ParserSettings settings, int flags) {
        this.settings = settings;
        this.flags = flags;
    }
}
