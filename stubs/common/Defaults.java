// Stand-in for a default string constant under the renamed name common.Defaults (app/sidesheet/SheetTask 4).
package common;

public final class Defaults {
    public static final String value = "";

    private Defaults() {
    }
}
