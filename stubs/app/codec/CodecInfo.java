// Stand-in for Media3's MediaCodecInfo under its renamed name: a codec's mime type, the mime types it decodes,
// and whether it adapts to format changes.
package app.codec;

import app.util.TrackFormat;

public class CodecInfo {
    public final String mimeType;
    public final boolean adaptive;

    public CodecInfo(String mimeType, boolean adaptive) {
        this.mimeType = mimeType;
        this.adaptive = adaptive;
    }

    public boolean isFormatSupported(TrackFormat format, boolean checkPerformance) {
        return mimeType.equals(format.mimeType) || mimeType.equals(CodecMimes.alternativeMime(format));
    }

    public boolean supportsAdaptation(TrackFormat format) {
        return adaptive;
    }
}
