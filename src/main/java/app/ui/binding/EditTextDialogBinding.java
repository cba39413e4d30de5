/*
 * Wraps a content view and an edit view under an int kind that decides which view type getRoot
 * casts the content view to. Kind 0 comes from inflate with a NestedScrollView root, and kind 6
 * from the LabeledValueRow constructor. Other kinds come from the general constructor, whose
 * caller must pass a content view that matches the cast for that kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.LabeledValueRow;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import binding.ViewHolder;

public final class EditTextDialogBinding implements ViewHolder {
    public final int kind;
    public final View contentView;
    public final View editView;

    @Override
    public final View getRoot() {
        // Example: kind 3 casts to MaterialSwitch, so a binding built with kind 3 and a
        // LinearLayout throws ClassCastException here. Any kind outside 0 to 5 falls to the
        // LabeledValueRow cast.
        switch (this.kind) {
            case 0:
                return (NestedScrollView) this.contentView;
            case 1:
                return (LinearLayout) this.contentView;
            case 2:
                return (FrameLayout) this.contentView;
            case 3:
                return (MaterialSwitch) this.contentView;
            case 4:
                return (LinearLayout) this.contentView;
            case 5:
                return (LinearLayout) this.contentView;
            default:
                return (LabeledValueRow) this.contentView;
        }
    }

    public EditTextDialogBinding(View contentView, View editView, int kind) {
        this.kind = kind;
        this.contentView = contentView;
        this.editView = editView;
    }

    /**
     * Stores the row as the content view and the value text as editView, with kind 6 so getRoot
     * takes the LabeledValueRow cast.
     */
    public EditTextDialogBinding(LabeledValueRow labeledValueRow, TextView labelText, TextView valueText) {
        this.kind = 6;
        this.contentView = labeledValueRow;
        this.editView = valueText;
    }

    public static EditTextDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_text, null, false);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewFinder.findChildViewById(R.id.edit_view, inflate);
        if (autoCompleteTextView != null) {
            return new EditTextDialogBinding((NestedScrollView) inflate, (View) autoCompleteTextView, 0);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.edit_view)));
        return null;
    }
}
