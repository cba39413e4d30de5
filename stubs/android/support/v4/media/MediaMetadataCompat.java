// Stand-in for the support library's MediaMetadataCompat (no AAR is served here): the table of the
// value type each metadata key takes (0 long, 1 text, 2 bitmap, 3 rating).
package android.support.v4.media;

import collection.CompactMap;

public final class MediaMetadataCompat {
    /**
     * Unlike the support library's class, which holds its values in a Bundle and is built through
     * its Builder, this stub makes no instances.
     */
    private MediaMetadataCompat() {
    }

    public static final int METADATA_TYPE_LONG = 0;
    public static final int METADATA_TYPE_TEXT = 1;
    public static final int METADATA_TYPE_BITMAP = 2;
    public static final int METADATA_TYPE_RATING = 3;

    public static final CompactMap<String, Integer> METADATA_KEYS_TYPE = new CompactMap<>();

    static {
        String p = "android.media.metadata.";
        for (String key : new String[] {"TITLE", "ARTIST", "ALBUM", "AUTHOR", "WRITER", "COMPOSER", "COMPILATION", "DATE",
                "GENRE", "ALBUM_ARTIST", "ART_URI", "ALBUM_ART_URI", "DISPLAY_TITLE", "DISPLAY_SUBTITLE",
                "DISPLAY_DESCRIPTION", "DISPLAY_ICON_URI", "MEDIA_ID", "MEDIA_URI"}) {
            METADATA_KEYS_TYPE.put(p + key, METADATA_TYPE_TEXT);
        }
        for (String key : new String[] {"DURATION", "YEAR", "TRACK_NUMBER", "NUM_TRACKS", "DISC_NUMBER",
                "BT_FOLDER_TYPE", "ADVERTISEMENT", "DOWNLOAD_STATUS"}) {
            METADATA_KEYS_TYPE.put(p + key, METADATA_TYPE_LONG);
        }
        for (String key : new String[] {"ART", "ALBUM_ART", "DISPLAY_ICON"}) {
            METADATA_KEYS_TYPE.put(p + key, METADATA_TYPE_BITMAP);
        }
        for (String key : new String[] {"USER_RATING", "RATING"}) {
            METADATA_KEYS_TYPE.put(p + key, METADATA_TYPE_RATING);
        }
    }
}
