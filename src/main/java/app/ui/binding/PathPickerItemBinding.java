/*
 * Inflates a path picker row and exposes its icon and label. inflate finds image_view and then
 * text_view, and builds the binding only if both exist; otherwise it reports the missing ID and
 * returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewHolder;

import com.moread.reader.R;

import app.media.ErrorReporter;
import views.ViewFinder;

/**
 * Implements binding.ViewHolder rather than ViewBinding, and getRoot overrides that interface's
 * method.
 */
public final class PathPickerItemBinding implements ViewHolder {
    public final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView textView;

    public PathPickerItemBinding(LinearLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The row is inflated against parent without attaching, and its root must be a LinearLayout.
     * If text_view is missing, id equals R.id.text_view when the report is built.
     */
    public static PathPickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_path_picker, parent, false);
        int id;
        {
            id = R.id.image_view;
            ImageView imageView = ViewFinder.find(R.id.image_view, root);
            if (imageView != null) {
                id = R.id.text_view;
                TextView textView = ViewFinder.find(R.id.text_view, root);
                if (textView != null) {
                    return new PathPickerItemBinding((LinearLayout) root, imageView, textView);
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
