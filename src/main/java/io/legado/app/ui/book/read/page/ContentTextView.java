// The view that draws a page of the reader's text; update redraws it after the text or style changed.
package io.legado.app.ui.book.read.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ContentTextView extends View {
    public ContentTextView(Context context) {
        this(context, null);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the page. */
    public void update() {
        postInvalidate();
    }
}
