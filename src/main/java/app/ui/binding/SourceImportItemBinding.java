/*
 * Inflates the item_source_import layout and keeps its ThemeCheckBox, open text and state text
 * views under a ConstraintLayout root. The static inflate method builds the row detached from the
 * parent. It checks the three children in order and returns the binding only if all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.lib.theme.view.ThemeCheckBox;
import binding.ViewHolder;

public final class SourceImportItemBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final ThemeCheckBox checkBox;
    public final TextView openText;
    public final TextView stateText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public SourceImportItemBinding(ConstraintLayout rootView, ThemeCheckBox checkBox, TextView openText, TextView stateText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.openText = openText;
        this.stateText = stateText;
    }

    /**
     * The order of checks decides what is reported: cb_source_name, then tv_open, then
     * tv_source_state, and only the first missing one is reported before null is returned. The
     * root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static SourceImportItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_source_import, viewGroup, false);
        ThemeCheckBox themeCheckBox = (ThemeCheckBox) ViewFinder.findChildViewById(R.id.cb_source_name, inflate);
        if (themeCheckBox == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cb_source_name)));
            return null;
        }
        TextView openText = (TextView) ViewFinder.findChildViewById(R.id.tv_open, inflate);
        if (openText == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_open)));
            return null;
        }
        TextView stateText = (TextView) ViewFinder.findChildViewById(R.id.tv_source_state, inflate);
        if (stateText != null) {
            return new SourceImportItemBinding((ConstraintLayout) inflate, themeCheckBox, openText, stateText);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_source_state)));
        return null;
    }
}
