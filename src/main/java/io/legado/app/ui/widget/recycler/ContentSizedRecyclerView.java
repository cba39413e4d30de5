package io.legado.app.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a ContentSizedDialogLayout: it is as tall as its content, up to the height the dialog
 * layout leaves it (that layout measures it with an at-most height).
 */
public class ContentSizedRecyclerView extends RecyclerView {
    public ContentSizedRecyclerView(Context context) {
        super(context);
    }

    public ContentSizedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
