package app.palette;

/**
 * A pair of text colours for one background: the primary text colour and the secondary (dimmer) one.
 */
public final class TextColors {
    public final int primary;
    public final int secondary;

    public TextColors(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
