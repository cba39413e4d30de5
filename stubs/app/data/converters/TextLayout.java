// Stand-in for Compose UI text's AnnotatedString under the renamed name app.data.converters.TextLayout: its annotation
// ranges (null for none) and its text.
package app.data.converters;

import java.util.List;

public final class TextLayout {
    public final List annotations;
    public final String text;

    public TextLayout(List annotations, String text) {
        this.annotations = annotations;
        this.text = text;
    }
}
