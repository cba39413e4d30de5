package styles;

import com.moread.reader.R;

/** Attribute sets the app's custom views read from their layout attributes. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** LabeledValueRow's attributes: 0 the label text. */
    public static final int[] labeledValueRowAttrs = R.styleable.LabeledValueRow;

    /** ReadMenuActionButton's attributes: 0 the icon, 1 the label text, 2 whether the label shows. */
    public static final int[] readMenuActionButtonAttrs = R.styleable.ReadMenuActionButton;
}
