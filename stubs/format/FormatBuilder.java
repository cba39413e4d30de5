// Stand-in for Media3's Format.Builder under the renamed name format.FormatBuilder: fields set directly, build() makes the format.MediaFormat.
package format;

import java.util.List;

public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    /** -1 (Format.NO_VALUE) when unset. */
    public int accessibilityChannel = -1;
    public List<byte[]> initData;

    public MediaFormat build() {
        return new MediaFormat(this);
    }
}
