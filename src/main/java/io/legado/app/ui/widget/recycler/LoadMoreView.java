package io.legado.app.ui.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.moread.reader.R;

/**
 * The "load more" footer of a list: a loading spinner (rotate_loading) beside a status text
 * (tv_text), inflated from view_load_more into this row.
 */
public class LoadMoreView extends LinearLayout {
    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_load_more, this, true);
    }
}
