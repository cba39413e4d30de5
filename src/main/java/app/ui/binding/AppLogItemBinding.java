/*
 * Inflates the app log item layout and holds typed references to its message, time and tag text
 * views and its bar view. The static inflate method builds the view tree without attaching it to
 * the parent. It checks each required child in turn and creates the binding only when all four are
 * found. getRoot then hands back the LinearLayout root for the caller to place.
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

public final class AppLogItemBinding implements ViewHolder {
    public final LinearLayout rootView;
    public final TextView messageText;
    public final TextView timeText;
    public final TextView tagText;
    public final View barView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public AppLogItemBinding(LinearLayout rootView, TextView messageText, TextView timeText, TextView tagText, View barView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.timeText = timeText;
        this.tagText = tagText;
        this.barView = barView;
    }

    /**
     * The parent is passed only so the root's layout parameters come from it; attachToRoot is
     * false, so the caller adds the view itself later. The inflated root must be a LinearLayout,
     * or the cast in the constructor call throws ClassCastException.
     */
    public static AppLogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_app_log, viewGroup, false);
        TextView messageText = (TextView) ViewFinder.findChildViewById(R.id.text_message, inflate);
        // Checks stop at the first missing view. Its resource name, in package:type/entry form, is
        // passed to ErrorReporter and null is returned, so callers must handle a null binding.
        if (messageText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_message)));
            return null;
        }
        TextView timeText = (TextView) ViewFinder.findChildViewById(R.id.text_time, inflate);
        if (timeText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_time)));
            return null;
        }
        TextView tagText = (TextView) ViewFinder.findChildViewById(R.id.tv_tag, inflate);
        if (tagText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_tag)));
            return null;
        }
        View barView = ViewFinder.findChildViewById(R.id.v_bar, inflate);
        if (barView != null) {
            return new AppLogItemBinding((LinearLayout) inflate, messageText, timeText, tagText, barView);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.v_bar)));
        return null;
    }
}
