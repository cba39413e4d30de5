// The highlight style editor's per-row reads and actions (a merged lambda class): for each
// decoration row, whether it is on in a style, the colour its swatch shows, and the row's extra action (next
// fill shape, next underline kind).
package styles;

import io.legado.app.help.HighlightStyle;
import kotlin.jvm.functions.Function1;

public final class StyleAction implements Function1 {
    public final int kind;
    /** The style editor the row belongs to (a HighlightStyleFragment), or null. */
    public final Object fragment;

    public StyleAction(int kind) {
        this(null, kind);
    }

    public StyleAction(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private static int decoColor(HighlightStyle.Deco deco) {
        return deco != null ? deco.getColor() : 0;
    }

    @Override
    public Object invoke(Object value) {
        HighlightStyle style = (HighlightStyle) value;
        switch (kind) {
            // Whether the row is on.
            case 21: return style.getFill() != 0;
            case 17: return style.getTextColor() != 0;
            case 19: return style.getBold();
            case 2: return style.getItalic();
            case 4: return style.getUnderline() != null;
            case 7: return style.getStrike() != null;
            case 10: return style.getBox() != null;
            case 12: return style.getEmphasis() != null;
            case 14: return style.getShadow() != null;
            // The colour the row's swatch shows; bold and italic draw in the text colour.
            case 8: return style.getFill();
            case 18: return style.getTextColor();
            case 20:
            case 3: return style.getTextColor();
            case 5: return style.getUnderline() != null ? style.getUnderline().getColor() : 0;
            case 9: return decoColor(style.getStrike());
            case 11: return decoColor(style.getBox());
            case 13: return decoColor(style.getEmphasis());
            case 15: return style.getShadow() != null ? style.getShadow().getColor() : 0;
            // Extra actions: the next fill shape, the next underline kind.
            case 16: {
                HighlightStyle.FillShape[] shapes = HighlightStyle.FillShape.values();
                HighlightStyle.FillShape next = shapes[(style.getFillShape().ordinal() + 1) % shapes.length];
                return new HighlightStyle(style.getFill(), next, style.getTextColor(), style.getBold(), style.getItalic(),
                        style.getUnderline(), style.getStrike(), style.getBox(), style.getEmphasis(), style.getShadow(), style.getFontPath());
            }
            case 6: {
                HighlightStyle.Underline old = style.getUnderline() != null ? style.getUnderline() : new HighlightStyle.Underline(HighlightStyle.Kind.SOLID, 0);
                HighlightStyle.Kind[] kinds = HighlightStyle.Kind.values();
                HighlightStyle.Underline next = new HighlightStyle.Underline(kinds[(old.getKind().ordinal() + 1) % kinds.length], old.getColor());
                return new HighlightStyle(style.getFill(), style.getFillShape(), style.getTextColor(), style.getBold(), style.getItalic(),
                        next, style.getStrike(), style.getBox(), style.getEmphasis(), style.getShadow(), style.getFontPath());
            }
            default:
                throw new IllegalArgumentException("unknown style action " + kind);
        }
    }
}
