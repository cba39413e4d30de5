// Stand-in for the Media3 step that gives a track its format (trackOutput.format(builder.build())) under the renamed name util.PairAppender.
package util;

import extractor.TrackSink;
import format.FormatBuilder;

public final class PairAppender {
    private PairAppender() {
    }

    public static void applyFormat(FormatBuilder builder, TrackSink output) {
        output.format(builder.build());
    }
}
