package app.palette;

/**
 * The theme's version: ThemeRefresher bumps it whenever the theme colours are rewritten, so a reader
 * that noted the value can tell the theme changed since.
 */
public final class ThemeObserver {
    private ThemeObserver() {
    }

    public static volatile int value;
}
