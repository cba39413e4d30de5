// Stand-in for Compose text's TextStringSimpleNode under the renamed name app.element.LabelState: the values its
// element gives it, layoutCache the text substitution (dropped when the text changes), and builder its layout cache
// (ParagraphLayoutCache), whose invalidate drops the paragraph it held.
package app.element;

import app.data.colors.ColorScheme;
import app.data.converters.TextStyle;

public class LabelState extends ElementState {
    public String text;
    public TextStyle textStyle;
    public ColorScheme colorScheme;
    public int maxLines;
    public boolean softWrap;
    public int overflow;
    public int fontWeight;
    public Object layoutCache;
    private LayoutCache cache;

    public LayoutCache builder() {
        if (cache == null) {
            cache = new LayoutCache();
        }
        return cache;
    }

    public static final class LayoutCache {
        public String text;
        public TextStyle textStyle;
        public ColorScheme colorScheme;
        public int maxLines;
        public boolean softWrap;
        public int overflow;
        public int fontWeight;
        public long changeFlags;
        /** The laid-out paragraph; null until measured again. */
        public Object paragraph;

        public void invalidate() {
            paragraph = null;
        }
    }
}
