// Stand-in for Compose text's TextStyle under the renamed name app.data.converters.TextStyle: drawAttributes its span
// style (app.data.converters.TextStyleSpec) and its paragraph values (text align, line height, a packed TextUnit);
// hasSameLayoutAttributes compares what changes a layout (font size, letter spacing, the paragraph values).
package app.data.converters;

import java.util.Objects;

public final class TextStyle {
    public final TextStyleSpec drawAttributes;
    public final int textAlign;
    public final long lineHeight;

    public TextStyle(TextStyleSpec spanStyle, int textAlign, long lineHeight) {
        this.drawAttributes = spanStyle;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    public boolean hasSameLayoutAttributes(TextStyle other) {
        return this == other || (textAlign == other.textAlign && lineHeight == other.lineHeight
                && drawAttributes.fontSize == other.drawAttributes.fontSize
                && drawAttributes.letterSpacing == other.drawAttributes.letterSpacing);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle style = (TextStyle) other;
        return hasSameLayoutAttributes(style) && drawAttributes.hasSameDrawAttributes(style.drawAttributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(drawAttributes.color, drawAttributes.background, drawAttributes.fontSize,
                drawAttributes.letterSpacing, textAlign, lineHeight);
    }
}
