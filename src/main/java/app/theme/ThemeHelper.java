// The app's theme helper object that hands itself to ThemeUpdater when a dialog is tinted; the
// tinting reads nothing from it, so it has no members yet.
package app.theme;

public final class ThemeHelper {
}
