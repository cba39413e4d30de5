// The "checkSource" setting of the general settings page (app/cover/SaveDefaultsTask writes its default back):
// the source that a source check starts from; by default none is set (the check asks for one).
package app.autotask;

public final class AutoTaskSettings {
    public static final String KEY = "checkSource";

    private AutoTaskSettings() {
    }

    public static String getDefaultSource() {
        return "";
    }
}
