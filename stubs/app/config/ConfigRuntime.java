// Stand-in for Typesafe Config's ConfigImpl under the renamed name app.config.ConfigRuntime: the loading defaults
// and load tracing (on when the system property config.trace holds "loads").
package app.config;

public final class ConfigRuntime {
    public static final LoadSettings settings = new LoadSettings();

    private ConfigRuntime() {
    }

    public static boolean traceEnabled() {
        String trace = System.getProperty("config.trace");
        return trace != null && trace.contains("loads");
    }

    public static void trace(String message) {
        System.err.println(message);
    }
}
