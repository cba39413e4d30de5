package app.defaults;

/** The app's default setting values. */
public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    /** The user agent the app's requests send when the "userAgent" setting is unset. */
    public static final String userAgent =
            "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36";

    private DefaultValues() {
    }
}
