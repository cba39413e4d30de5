// The scroll helper of a ScrollTextView (ProviderSupplier kind 6): the view it scrolls.
package app.ui.widget.scroll;

import io.legado.app.ui.widget.text.ScrollTextView;

public final class TextViewScrollHelper {
    public final ScrollTextView view;

    public TextViewScrollHelper(ScrollTextView view) {
        this.view = view;
    }
}
