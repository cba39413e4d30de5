package app.config;

/** The reader's paragraph-review switch: while off, review counts that arrive are dropped. */
public final class ReviewSettings {
    /** Whether paragraph reviews are shown (the "nostrReview" preference, on unless turned off). */
    public static volatile boolean enabled = app.parse.FileUtils.getPrefBoolean(app.context.AppContextHolder.getContext(), "nostrReview", true);

    private ReviewSettings() {
    }
}
