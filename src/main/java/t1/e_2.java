// The highlight style editor's row switches (a merged lambda class, under its renamed name
// t1.e_2): given the current style and whether the row's box is now checked, the style with that decoration
// switched on (keeping its earlier settings, or a default) or off.
package t1;

import io.legado.app.help.HighlightStyle;
import kotlin.jvm.functions.Function2;

public final class e_2 implements Function2 {
    /** The fill and text colours a row starts with when switched on with no colour set. */
    public static final int DEFAULT_FILL = 0x66FFEB3B;
    public static final int DEFAULT_TEXT_COLOR = 0xFFE53935;

    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        HighlightStyle s = (HighlightStyle) first;
        boolean on = (Boolean) second;
        int fill = s.getFill();
        int textColor = s.getTextColor();
        boolean bold = s.getBold();
        boolean italic = s.getItalic();
        HighlightStyle.Underline underline = s.getUnderline();
        HighlightStyle.Deco strike = s.getStrike();
        HighlightStyle.Deco box = s.getBox();
        HighlightStyle.Deco emphasis = s.getEmphasis();
        HighlightStyle.Shadow shadow = s.getShadow();
        switch (kind) {
            case 23: fill = on ? (fill != 0 ? fill : DEFAULT_FILL) : 0; break;
            case 25: textColor = on ? (textColor != 0 ? textColor : DEFAULT_TEXT_COLOR) : 0; break;
            case 26: bold = on; break;
            case 18: italic = on; break;
            case 19: underline = on ? (underline != null ? underline : new HighlightStyle.Underline(HighlightStyle.Kind.SOLID, 0)) : null; break;
            case 20: strike = on ? (strike != null ? strike : new HighlightStyle.Deco(0)) : null; break;
            case 21: box = on ? (box != null ? box : new HighlightStyle.Deco(0)) : null; break;
            case 22: emphasis = on ? (emphasis != null ? emphasis : new HighlightStyle.Deco(0)) : null; break;
            case 24: shadow = on ? (shadow != null ? shadow : new HighlightStyle.Shadow(0x80000000, 4f, 2f, 2f)) : null; break;
            default: throw new IllegalArgumentException("unknown style switch " + kind);
        }
        return new HighlightStyle(fill, s.getFillShape(), textColor, bold, italic, underline, strike, box, emphasis,
                shadow, s.getFontPath());
    }
}
