// The auto-task screen's keyboard tool (ProviderSupplier kind 10): the height of a shown soft keyboard becomes the
// bottom padding of the screen's root, so the keyboard does not cover the list; with none, the insets step's padding stays.
package app.ui.helper;

import android.app.Activity;
import android.view.View;

public final class IntConsumer extends keyboard.KeyboardTool implements java.util.function.IntConsumer {
    public final Activity activity;
    public final Object scope;
    public final View root;
    public final Object owner;

    public IntConsumer(Activity activity, Object scope, View root, Object owner) {
        this.activity = activity;
        this.scope = scope;
        this.root = root;
        this.owner = owner;
    }

    @Override
    public void setKeyboardHeight(int height) {
        super.setKeyboardHeight(height);
        if (height > 0) accept(height);
    }

    @Override
    public void accept(int height) {
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), height);
    }
}
