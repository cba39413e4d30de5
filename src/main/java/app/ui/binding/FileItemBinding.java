/*
 * Makes and holds one row of a file list. inflate builds the row from item_path_picker, requires
 * its icon and name views, and passes them with the row to the constructor; on failure it reports
 * the failed lookup's id and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moread.reader.R;

import binding.ViewHolder;
import errors.ErrorReporter;
import views.ViewFinder;

/**
 * One row of the file manager's list (layout item_path_picker): an icon and the file's name.
 */
public final class FileItemBinding implements ViewHolder {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView textView;

    public FileItemBinding(LinearLayout root, ImageView imageView, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FileItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the row take layout params suited to parent
        // without being added to it.
        View view = inflater.inflate(R.layout.item_path_picker, parent, false);
        // id follows the current lookup, so when image_view is found but text_view is not, the
        // report names text_view.
        int id = R.id.image_view;
        ImageView imageView = ViewFinder.find(id, view);
        if (imageView != null) {
            id = R.id.text_view;
            TextView textView = ViewFinder.find(id, view);
            if (textView != null) {
                // The cast assumes the layout's top view is a LinearLayout; another root type
                // throws ClassCastException here.
                return new FileItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
