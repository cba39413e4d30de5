// Stand-in for material-color-utilities' DynamicScheme (as SchemeTonalSpot, standard contrast) under the
// renamed name app.color.SchemeInput: the source colour, light or dark, and the palettes derived from it.
package app.color;

public final class SchemeInput {
    public final ColorPoint sourceColor;
    public final boolean isDark;
    public final double contrastLevel = 0.0;
    public final TonalPalette primaryPalette;
    public final TonalPalette secondaryPalette;
    public final TonalPalette tertiaryPalette;
    public final TonalPalette neutralPalette;
    public final TonalPalette neutralVariantPalette;
    public final TonalPalette errorPalette;

    public SchemeInput(ColorPoint sourceColor, boolean isDark) {
        this.sourceColor = sourceColor;
        this.isDark = isDark;
        double hue = sourceColor.hue;
        this.primaryPalette = new TonalPalette(hue, 36.0);
        this.secondaryPalette = new TonalPalette(hue, 16.0);
        this.tertiaryPalette = new TonalPalette(ColorUtils.sanitizeDegrees(hue + 60.0), 24.0);
        this.neutralPalette = new TonalPalette(hue, 6.0);
        this.neutralVariantPalette = new TonalPalette(hue, 8.0);
        this.errorPalette = new TonalPalette(25.0, 84.0);
    }
}
