// The bar skin settings: apply() has the screens with top and bottom bars take the stored settings again
// (app/cover/DefaultValueProvider 1, after the bar elevation is reset).
package app.cover;

public final class SkinPrefs {
    private SkinPrefs() {
    }

    public static void apply() {
        BarHost.refreshBars();
    }
}
