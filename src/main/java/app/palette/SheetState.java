package app.palette;

/**
 * A counter of theme changes: whoever changes a theme colour bumps it. AppTheme.currentScheme reads
 * it before building a scheme; nothing else in the tree reads or bumps it yet.
 */
public final class SheetState {
    private SheetState() {
    }

    public static volatile int current;
}
