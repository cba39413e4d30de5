package app.chapterlist;

import android.content.Context;

import app.adapter.HeaderFooterAdapter2;

/**
 * The list of a book's highlights. A long press on a row opens the highlight's note dialog in the
 * listener fragment. The row layout is not written yet.
 */
public abstract class HighlightAdapter extends HeaderFooterAdapter2 {
    public final HighlightListener listener;

    public HighlightAdapter(Context context, HighlightListener listener) {
        super(context);
        this.listener = listener;
    }
}
