/*
 * Inflates a popup action row and collects its leading icon, label and trailing check image.
 * inflate looks up iv_check_end, iv_icon and text_view in that order. It returns a binding only if
 * all three exist; otherwise it reports the first missing ID and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import binding.ViewHolder;

import com.moread.reader.R;

import app.media.ErrorReporter;
import views.ViewFinder;

/**
 * Implements binding.ViewHolder, whose getRoot method this class overrides.
 */
public final class PopupActionItemBinding implements ViewHolder {
    public final LinearLayout rootView;

    public final AppCompatImageView ivCheckEnd;
    public final AppCompatImageView ivIcon;
    public final TextView textView;

    /**
     * ivCheckEnd and ivIcon share a type, so argument order matters: swapping them compiles but
     * binds the wrong images.
     */
    public PopupActionItemBinding(LinearLayout rootView, AppCompatImageView ivCheckEnd,
            AppCompatImageView ivIcon, TextView textView) {
        this.rootView = rootView;
        this.ivCheckEnd = ivCheckEnd;
        this.ivIcon = ivIcon;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PopupActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_popup_action, parent, false);
        // Set before each lookup. If iv_icon is absent, the chain stops with id equal to
        // R.id.iv_icon, and the report names it. The root must be a LinearLayout for the final
        // cast.
        int id;
        {
            id = R.id.iv_check_end;
            AppCompatImageView ivCheckEnd = ViewFinder.find(R.id.iv_check_end, root);
            if (ivCheckEnd != null) {
                id = R.id.iv_icon;
                AppCompatImageView ivIcon = ViewFinder.find(R.id.iv_icon, root);
                if (ivIcon != null) {
                    id = R.id.text_view;
                    TextView textView = ViewFinder.find(R.id.text_view, root);
                    if (textView != null) {
                        return new PopupActionItemBinding((LinearLayout) root, ivCheckEnd,
                                ivIcon, textView);
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
