package config;

/** The "record log" switch: whether the app's log keeps more than errors and its own entries. */
public final class DebugConfig {
    public static volatile boolean enabled;

    private DebugConfig() {
    }
}
