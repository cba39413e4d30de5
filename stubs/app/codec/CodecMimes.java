// Stand-in for Media3's MediaCodecUtil.getAlternativeCodecMimeType under its renamed name: Dolby Vision's
// fallback codec (HEVC or AVC), null for other formats.
package app.codec;

import app.util.TrackFormat;

public final class CodecMimes {
    private CodecMimes() {
    }

    public static String alternativeMime(TrackFormat format) {
        return "video/dolby-vision".equals(format.mimeType) ? "video/hevc" : null;
    }
}
