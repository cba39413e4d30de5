/*
 * Inflates a review icon row and exposes its icon, selection marker and name label. inflate finds
 * iv_icon, iv_selected and tv_name in order and builds the binding only when all three exist.
 * Otherwise it reports the first missing view and returns null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class ReviewIconItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivIcon;

    public final ImageView ivSelected;

    public final TextView nameText;

    /**
     * ivIcon and ivSelected are both ImageViews, so swapping them compiles silently and binds the
     * wrong image.
     */
    public ReviewIconItemBinding(LinearLayout rootView, ImageView ivIcon, ImageView ivSelected,
            TextView nameText) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelected = ivSelected;
        this.nameText = nameText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The row is inflated against parent without attaching, and its root must be a LinearLayout
     * for the final cast. id follows the lookups, so if tv_name is absent, R.id.tv_name is the ID
     * reported.
     */
    public static ReviewIconItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_review_icon, parent, false);
        int id;
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewFinder.find(R.id.iv_icon, root);
            if (ivIcon != null) {
                id = R.id.iv_selected;
                ImageView ivSelected = ViewFinder.find(R.id.iv_selected, root);
                if (ivSelected != null) {
                    id = R.id.tv_name;
                    TextView tvName = ViewFinder.find(R.id.tv_name, root);
                    if (tvName != null) {
                        return new ReviewIconItemBinding((LinearLayout) root, ivIcon, ivSelected,
                                tvName);
                    }
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
