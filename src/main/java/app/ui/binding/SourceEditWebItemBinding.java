/*
 * Inflates the item_source_edit_web layout and wraps its FrameLayout root with a kind flag.
 * getRoot casts the content view to TextView for kind 0 and to FrameLayout for any other kind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import binding.ViewHolder;

public final class SourceEditWebItemBinding implements ViewHolder {
    public final int kind;
    public final View contentView;

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return (TextView) this.contentView;
            default:
                return (FrameLayout) this.contentView;
        }
    }

    public SourceEditWebItemBinding(int i, View view) {
        this.kind = i;
        this.contentView = view;
    }

    /**
     * After confirming codeField exists, hands it to EditDialogBinding.bind, then wraps the
     * inflated root with kind 1 so getRoot takes the FrameLayout branch. A missing codeField is
     * reported by resource name and gives null.
     */
    public static SourceEditWebItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_source_edit_web, viewGroup, false);
        View codeField = ViewFinder.findChildViewById(R.id.codeField, inflate);
        if (codeField != null) {
            EditDialogBinding.bind(codeField);
            return new SourceEditWebItemBinding(1, (FrameLayout) inflate);
        }
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.codeField)));
        return null;
    }
}
