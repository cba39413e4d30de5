/*
 * Inflates the dialog_download_choice layout and exposes its start and end edit fields under a
 * LinearLayout root. Two constructors set kind to 0 or 1, and in this class getRoot returns
 * rootView for either value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.lib.theme.view.ThemeEditText;
import binding.ViewHolder;

public final class DownloadChoiceDialogBinding implements ViewHolder {
    public final int kind;
    public final LinearLayout rootView;
    public final ThemeEditText editEnd;
    public final ThemeEditText editStart;

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public DownloadChoiceDialogBinding(LinearLayout rootView, ThemeEditText editEnd, ThemeEditText editStart) {
        this.kind = 0;
        this.rootView = rootView;
        this.editEnd = editEnd;
        this.editStart = editStart;
    }

    /**
     * No parent is given, so the root element's layout_ attributes have no parent to become layout
     * parameters; sizing comes from whatever later holds the view. The end field is checked before
     * the start field, and the first missing one is reported by resource name with null returned.
     */
    public static DownloadChoiceDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_download_choice, null, false);
        ThemeEditText editEnd = (ThemeEditText) ViewFinder.findChildViewById(R.id.edit_end, inflate);
        if (editEnd == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.edit_end)));
            return null;
        }
        ThemeEditText editStart = (ThemeEditText) ViewFinder.findChildViewById(R.id.edit_start, inflate);
        if (editStart == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.edit_start)));
            return null;
        }
        return new DownloadChoiceDialogBinding((LinearLayout) inflate, editEnd, editStart);
    }

    /**
     * Sets kind to 1. The fields it stores are the same three the three-argument constructor
     * fills.
     */
    public DownloadChoiceDialogBinding(LinearLayout rootView, LinearLayout innerLayout, ThemeEditText editEnd, ThemeEditText editStart, TextView firstLabel, TextView secondLabel) {
        this.kind = 1;
        this.rootView = rootView;
        this.editEnd = editEnd;
        this.editStart = editStart;
    }
}
