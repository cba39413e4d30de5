package app.nostr.sync;

/** The layout mode ApplicationStep 17 picks on a device that declares the leanback (TV) feature. */
public final class TvDetector {
    private TvDetector() {
    }

    public static final LayoutMode TV_MODE = LayoutMode.TV;
}
