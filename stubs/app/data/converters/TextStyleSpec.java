// Stand-in for Compose text's SpanStyle under the renamed name app.data.converters.TextStyleSpec: the values a style
// is built from (colour, font size, weight, style, synthesis, family, feature settings, letter spacing, baseline
// shift, geometric transform, locales, background, decoration, shadow) and the default-argument mask;
// hasSameDrawAttributes compares what only changes drawing.
package app.data.converters;

public final class TextStyleSpec {
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long background;

    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis,
            Object fontFamily, Object fontFeatureSettings, long letterSpacing, Object baselineShift,
            Object textGeometricTransform, Object localeList, long background, Object textDecoration, Object shadow,
            int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.background = background;
    }

    /** hasSameNonLayoutAttributes: whether the values that only change drawing (colour, background) are the same. */
    public boolean hasSameDrawAttributes(TextStyleSpec other) {
        return this == other || (color == other.color && background == other.background);
    }
}
