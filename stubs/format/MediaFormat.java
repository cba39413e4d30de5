// Stand-in for Media3's Format under the renamed name format.MediaFormat (built by format.FormatBuilder): mimeType is the sample MIME type.
package format;

import java.util.Collections;
import java.util.List;

public final class MediaFormat {
    public final String id;
    public final String containerMimeType;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final List<byte[]> initData;

    MediaFormat(FormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.mimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initData = builder.initData == null ? Collections.emptyList() : builder.initData;
    }
}
