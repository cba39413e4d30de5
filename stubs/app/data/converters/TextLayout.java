// Stand-in for Compose UI text's AnnotatedString under the renamed name app.data.converters.TextLayout: its annotation
// ranges (null for none) and its text (app/element reads them as textLayoutType and enableEmoji).
package app.data.converters;

import java.util.List;

public final class TextLayout {
    public final List annotations;
    public final String text;

    public TextLayout(List annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }

    /** Its text, under the name app/element reads it. */
    public String getEnableEmoji() {
        return text;
    }

    /** Its annotations, under the name app/element reads them. */
    public List getTextLayoutType() {
        return annotations;
    }
}
