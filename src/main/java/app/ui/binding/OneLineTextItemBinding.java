/*
 * Inflates the item_1line_text layout and keeps its single text view, returning the LinearLayout
 * root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import binding.ViewHolder;

public final class OneLineTextItemBinding implements ViewHolder {
    public final LinearLayout rootView;
    public final TextView textView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public OneLineTextItemBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    /**
     * Inflates without attaching to the parent, then looks up text_view. If it is missing, its
     * resource name is reported and null is returned. Otherwise the root is cast to LinearLayout,
     * which throws ClassCastException if the layout's root is another type.
     */
    public static OneLineTextItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_1line_text, viewGroup, false);
        TextView textView = (TextView) ViewFinder.findChildViewById(R.id.text_view, inflate);
        if (textView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_view)));
            return null;
        }
        return new OneLineTextItemBinding((LinearLayout) inflate, textView);
    }
}
