package jn;

import android.view.View;

import io.legado.app.lib.prefs.IconListPreference;

/**
 * Click listeners of list rows, chosen by kind. Kind 6: an icon preference row (first the
 * preference's config, second the row's item) picks its value.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final int kind;
    private final Object first;
    private final Object second;

    public ItemClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ((IconListPreference.Config) first).select(second);
            return;
        }
        throw new IllegalStateException("ItemClickListener has no action of kind " + kind);
    }
}
