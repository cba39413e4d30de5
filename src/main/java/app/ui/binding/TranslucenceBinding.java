/*
 * Inflates the activity_translucence layout, a ConstraintLayout root holding one RotateLoading
 * view, and returns that root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.anima.RotateLoading;
import binding.ViewHolder;

public final class TranslucenceBinding implements ViewHolder {
    public final ConstraintLayout rootView;
    public final RotateLoading loadingView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public TranslucenceBinding(ConstraintLayout constraintLayout, RotateLoading rotateLoading) {
        this.rootView = constraintLayout;
        this.loadingView = rotateLoading;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters derived from a parent. If
     * rotate_loading is missing, its resource name is reported and null is returned. Otherwise the
     * root is cast to ConstraintLayout, which throws ClassCastException for any other root type.
     */
    public static TranslucenceBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_translucence, null, false);
        RotateLoading rotateLoading = (RotateLoading) ViewFinder.findChildViewById(R.id.rotate_loading, inflate);
        if (rotateLoading == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.rotate_loading)));
            return null;
        }
        return new TranslucenceBinding((ConstraintLayout) inflate, rotateLoading);
    }
}
