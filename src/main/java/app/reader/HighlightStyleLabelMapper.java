/*
 * Maps a HighlightStyle to a localized label taken from the fragment's string resources. Action 0
 * labels the underline kind, and any other action labels the fill shape. The fragment is used only
 * for getString, which throws IllegalStateException if the fragment is not attached when invoke
 * runs.
 */
package app.reader;

import com.moread.reader.R;

import io.legado.app.help.HighlightStyle;
import lv.a_2;
import kotlin.jvm.functions.Function1;

public final class HighlightStyleLabelMapper implements Function1 {
    public final int action;
    public final HighlightStyleFragment fragment;
    public HighlightStyleLabelMapper(HighlightStyleFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0: {
                HighlightStyle style = (HighlightStyle) obj;
                HighlightStyle.Underline underline = style.getUnderline();
                // A style with no underline, or an underline with no kind, is labelled solid.
                HighlightStyle.Kind kind2 = underline != null ? underline.getKind() : null;
                if (kind2 == null) {
                    String string = fragment.getString(R.string.highlight_underline_solid);
                    return string;
                }
                // DASHED, DOTTED, DOUBLE and WAVY each have their own string; any other kind falls
                // back to the solid label.
                return switch (kind2) {
                    case DASHED -> {
                        String string5 = fragment.getString(R.string.highlight_underline_dashed);
                        yield string5;
                    }
                    case DOTTED -> {
                        String string4 = fragment.getString(R.string.highlight_underline_dotted);
                        yield string4;
                    }
                    case DOUBLE -> {
                        String string3 = fragment.getString(R.string.highlight_underline_double);
                        yield string3;
                    }
                    case WAVY -> {
                        String string2 = fragment.getString(R.string.highlight_underline_wavy);
                        yield string2;
                    }
                    default -> {
                        String string = fragment.getString(R.string.highlight_underline_solid);
                        yield string;
                    }
                };
            }
            default: {
                HighlightStyle style = (HighlightStyle) obj;
                // The switch reads getFillShape directly, so a null fill shape throws
                // NullPointerException here instead of getting a label.
                return switch (style.getFillShape()) {
                    case MARKER -> {
                        String string2 = fragment.getString(R.string.highlight_fill_marker);
                        yield string2;
                    }
                    case HALF -> {
                        String string3 = fragment.getString(R.string.highlight_fill_half);
                        yield string3;
                    }
                    case BASELINE -> {
                        String string4 = fragment.getString(R.string.highlight_fill_baseline);
                        yield string4;
                    }
                    // The five listed shapes (MARKER, HALF, BASELINE, PILL and ROUNDED) each map
                    // to one fill string.
                    case PILL -> {
                        String string5 = fragment.getString(R.string.highlight_fill_pill);
                        yield string5;
                    }
                    case ROUNDED -> {
                        String string = fragment.getString(R.string.highlight_fill_rounded);
                        yield string;
                    }
                    default -> {
                        // Any other shape calls a_2.t and, if that call returns, yields null as
                        // the label.
                        a_2.t();
                        yield null;
                    }
                };
            }
        }
    }
}
