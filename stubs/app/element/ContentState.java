// Stand-in for Compose text's TextAnnotatedStringNode under the renamed name app.element.ContentState: the values its
// element gives it, textLayout the text substitution (dropped when the text changes), and builder its layout cache
// (MultiParagraphLayoutCache), which update refills and so drops the layout it held.
package app.element;

import app.common.Callback;
import app.data.colors.ColorScheme;
import app.data.converters.TextLayout;
import app.data.converters.TextStyle;

import java.util.List;

public class ContentState extends ElementState {
    public TextLayout layout;
    public TextStyle textStyle;
    public ColorScheme colorScheme;
    public Callback onClick;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int fontWeight;
    public List<ContentDecoration> items;
    public Callback onValueChange;
    public Callback onFocusChange;
    public Object textLayout;
    private LayoutCache cache;

    public LayoutCache builder() {
        if (cache == null) {
            cache = new LayoutCache();
        }
        return cache;
    }

    public static final class LayoutCache {
        public TextLayout text;
        public TextStyle style;
        public ColorScheme fontFamilyResolver;
        public int maxLines;
        public boolean softWrap;
        public int overflow;
        public int minLines;
        public List<ContentDecoration> placeholders;
        /** The laid-out text; null until measured again. */
        public Object layout;

        public void update(TextLayout text, TextStyle style, ColorScheme fontFamilyResolver, int maxLines,
                boolean softWrap, int overflow, int minLines, List<ContentDecoration> placeholders) {
            this.text = text;
            this.style = style;
            this.fontFamilyResolver = fontFamilyResolver;
            this.maxLines = maxLines;
            this.softWrap = softWrap;
            this.overflow = overflow;
            this.minLines = minLines;
            this.placeholders = placeholders;
            this.layout = null;
        }
    }
}
