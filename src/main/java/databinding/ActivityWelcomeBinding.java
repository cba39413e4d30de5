package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.ui.widget.text.AccentTextView;

/**
 * The views of activity_welcome that the welcome screen keeps. Has no inflate; the caller
 * supplies the views, and no null checks are made.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBook;
    public final AccentTextView tvGzh;
    public final ConstraintLayout tvLegado;
    public final View vwTitleLine;

    public ActivityWelcomeBinding(ConstraintLayout rootView, ImageView ivBook, AccentTextView tvGzh,
            ConstraintLayout tvLegado, View vwTitleLine) {
        this.rootView = rootView;
        this.ivBook = ivBook;
        this.tvGzh = tvGzh;
        this.tvLegado = tvLegado;
        this.vwTitleLine = vwTitleLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
