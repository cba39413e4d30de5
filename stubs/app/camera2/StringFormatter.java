// Stand-in for Camera2CameraImpl's state naming and its switch map under the renamed name
// app.camera2.StringFormatter: the name of an internal state, and the case number a switch over it uses (the state
// value itself).
package app.camera2;

public final class StringFormatter {
    private static final String[] NAMES = {
        "INITIALIZED", "CLOSING", "PENDING_OPEN", "OPENING", "RELEASING", "OPENED", "REOPENING",
        "REOPENING_QUIRK", "RELEASED"
    };

    private StringFormatter() {
    }

    public static String stateName(int state) {
        return state >= 0 && state < NAMES.length ? NAMES[state] : "UNKNOWN(" + state + ")";
    }

    public static int stateOrdinal(int state) {
        return state;
    }
}
