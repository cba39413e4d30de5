/*
 * Inflates the item_fillet_text layout, whose root is itself a TextView, and returns that same
 * view from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import binding.ViewHolder;

public final class FilletTextItemBinding implements ViewHolder {
    public final TextView primaryText;
    public final TextView secondaryText;

    @Override
    public final View getRoot() {
        return this.primaryText;
    }

    public FilletTextItemBinding(TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * The inflated root is cast to TextView and stored in both primaryText and secondaryText, so
     * writes through either field change the same view. A null inflate result is reported under
     * the text rootView and gives null.
     */
    public static FilletTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_fillet_text, viewGroup, false);
        if (inflate == null) {
            ErrorReporter.report("rootView");
            return null;
        }
        TextView textView = (TextView) inflate;
        return new FilletTextItemBinding(textView, textView);
    }
}
