// Stand-in for Media3's MimeTypes under its renamed name i6.e0_2: l is normalizeMimeType.
package i6;

import java.util.Locale;

public final class e0_2 {
    private e0_2() {
    }

    /** The MIME type in lower case, with a few legacy names mapped to their standard ones; null stays null. */
    public static String l(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String normalized = mimeType.trim().toLowerCase(Locale.ROOT);
        switch (normalized) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return normalized;
        }
    }
}
