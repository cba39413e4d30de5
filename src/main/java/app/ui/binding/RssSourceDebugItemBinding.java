/*
 * Wraps one log line whose whole layout is a single TextView, which also serves as the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import binding.ViewHolder;

/** One line of the source debug log (item_source_debug): its text view is the root. */
public final class RssSourceDebugItemBinding implements ViewHolder {
    public final TextView textView;

    public RssSourceDebugItemBinding(TextView textView) {
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return textView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params and the row comes back
     * unattached. The cast fails if the layout's top view is not a TextView.
     */
    public static RssSourceDebugItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new RssSourceDebugItemBinding((TextView) inflater.inflate(R.layout.item_source_debug, parent, false));
    }
}
