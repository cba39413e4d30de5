/*
 * Shared binding type for several layouts, distinguished by kind, each keeping a root plus two
 * views stored as loading and text. The two static methods bind views that already exist rather
 * than inflating a layout. inflateEditText treats the given view as a TextInputLayout holding an
 * edit field, and inflateLoadMore reads a spinner and a text view from a LoadMoreView. The wider
 * constructors accept extra views but store only root, loading and text, and set kind to 4, 6 or
 * 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.slider.Slider;
import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.ui.widget.anima.RotateLoading;
import io.legado.app.ui.widget.code.CodeView;
import io.legado.app.ui.widget.recycler.LoadMoreView;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;
import bindings.ViewHolder;

public final class LoadMoreBinding implements ViewHolder {
    // Which layout this binding wraps; getRoot() casts the root by it.
    public final int kind;
    public final View root;
    public final View loading;
    public final View text;
    public LoadMoreBinding(LinearLayout root, ImageView imageView, ImageView loading, TextView text) { this.kind = 4; this.root = root;this.loading=loading;this.text=text; }
    public LoadMoreBinding(View root, View loading, View text, int kind) { this.kind = kind; this.root = root;this.loading=loading;this.text=text; }
    public LoadMoreBinding(LinearLayout root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, Slider loading, TextView label, TextView text) { this.kind = 6; this.root = root;this.loading=loading;this.text=text; }
    public LoadMoreBinding(LinearLayout root, Button button, AutoCompleteTextView loading, ImageView imageView, LinearLayout innerLayout, TextInputLayout inputLayout, TextView label, TextView text) { this.kind = 1; this.root = root;this.loading=loading;this.text=text; }
    
    @Override
    public View getRoot() {
        // Each case returns the same root object, so the cast only checks that its type fits kind.
        // Kind 7 from inflateLoadMore returns root uncast, kind 5 from inflateEditText expects a
        // TextInputLayout, and any other value falls back to LinearLayout.
        switch(kind){
            case 0: return (android.widget.LinearLayout) root;
            case 1: return (android.widget.LinearLayout) root;
            case 2: return (androidx.core.widget.NestedScrollView) root;
            case 3: return (android.widget.LinearLayout) root;
            case 4: return (android.widget.LinearLayout) root;
            case 5: return (TextInputLayout) root;
            case 6: return (android.widget.LinearLayout) root;
            case 7: return root;
            case 8: return (android.widget.LinearLayout) root;
        }
        return (android.widget.LinearLayout) root;
    }
    
    public static LoadMoreBinding inflateEditText(View view) {
        int rid;
        missing: {
            rid = R.id.editText;
            View editText = (CodeView) ViewFinder.findView(rid, view);
            if (editText == null) { break missing; }
            // The view passed in is itself the root and must be a TextInputLayout. It is stored as
            // both root and text, and the edit field found inside it goes into loading.
            TextInputLayout layout = (TextInputLayout) view;
            return new LoadMoreBinding(layout, editText, layout, 5);
        }
        ErrorReporter.report("Missing required view with ID: "
                + view.getResources().getResourceName(rid));
        return null;
    }
    public static LoadMoreBinding inflateLoadMore(LoadMoreView root) {
        int rid;
        // Lookups run inside the given LoadMoreView with the same stop-at-first-missing rule, so
        // after a break rid names the ID that failed.
        View rotateLoading, tvText;
        missing: {
            rid = R.id.rotate_loading;
            rotateLoading = (RotateLoading) ViewFinder.findView(rid, root);
            if (rotateLoading == null) { break missing; }
            rid = R.id.tv_text;
            tvText = (TextView) ViewFinder.findView(rid, root);
            if (tvText == null) { break missing; }
            // The root is stored as the LoadMoreView passed in, with kind 7, so getRoot returns it
            // without a cast.
            return new LoadMoreBinding((LoadMoreView)root, rotateLoading, tvText, 7);
        }
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
}
