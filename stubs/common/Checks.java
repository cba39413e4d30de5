// Stand-in for Media3's Assertions under the renamed name common.Checks (app/sidesheet/SheetTask 4).
package common;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
