// The scroll helper of a ScrollMultiAutoCompleteTextView (ProviderSupplier kind 5): the view it scrolls.
package app.ui.widget.scroll;

import io.legado.app.ui.widget.text.ScrollMultiAutoCompleteTextView;

public final class MultiAutoCompleteScrollHelper {
    public final ScrollMultiAutoCompleteTextView view;

    public MultiAutoCompleteScrollHelper(ScrollMultiAutoCompleteTextView view) {
        this.view = view;
    }
}
