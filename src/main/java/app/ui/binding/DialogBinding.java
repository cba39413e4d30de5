/*
 * Shared binding for two dialog layouts, each built by its own static method with a null parent.
 * Both methods look up four child views in order. Each either returns a binding tagged with a kind
 * number for its layout, or reports the first missing ID and returns null. The four view fields
 * are typed as plain View, so their meaning depends on kind. For the auto-task layout they are an
 * interval editor and three switches; for the multiple-edit layout they are two edit fields
 * followed by their two input layouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.moread.reader.R;

import errors.ErrorReporter;
import views.ViewFinder;
import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;
import bindings.ViewHolder;

public final class DialogBinding implements ViewHolder {
    // Which layout this binding wraps; getRoot() casts the root by it.
    public final int kind;
    public final ViewGroup root;
    public final View editText;
    public final View switchCache;
    public final View switchEnable;
    public final View switchNotify;
    public DialogBinding(ViewGroup root, View editText, View switchCache, View switchEnable, View switchNotify, int kind) { this.kind = kind; this.root = root;this.editText=editText;this.switchCache=switchCache;this.switchEnable=switchEnable;this.switchNotify=switchNotify; }
    
    @Override
    public View getRoot() {
        // Every case returns the same root object, so the cast only checks that the root's type
        // fits kind. The methods shown create kind 0 with a LinearLayout and kind 2 with a
        // NestedScrollView, and values outside 0 to 4 fall back to the LinearLayout cast.
        switch(kind){
            case 0: return (android.widget.LinearLayout) root;
            case 1: return (android.widget.LinearLayout) root;
            case 2: return (androidx.core.widget.NestedScrollView) root;
            case 3: return (android.widget.LinearLayout) root;
            case 4: return (androidx.constraintlayout.widget.ConstraintLayout) root;
        }
        return (android.widget.LinearLayout) root;
    }
    
    public static DialogBinding inflateAutoTask(LayoutInflater inflater) {
        int rid;
        // A null parent means no parent layout params are generated; with attachToRoot false the
        // returned view is left unattached for the caller to place.
        View root = inflater.inflate(R.layout.dialog_book_auto_task, null, false);
        View editInterval, switchCache, switchEnable, switchNotify;
        // Same stop-at-first-missing rule as the other bindings: rid holds the last ID tried, so
        // the report names the first absent view.
        missing: {
            rid = R.id.edit_interval;
            editInterval = (ThemeEditText) ViewFinder.findView(rid, root);
            if (editInterval == null) { break missing; }
            rid = R.id.switch_cache;
            switchCache = (ThemeSwitch) ViewFinder.findView(rid, root);
            if (switchCache == null) { break missing; }
            rid = R.id.switch_enable;
            switchEnable = (ThemeSwitch) ViewFinder.findView(rid, root);
            if (switchEnable == null) { break missing; }
            rid = R.id.switch_notify;
            switchNotify = (ThemeSwitch) ViewFinder.findView(rid, root);
            if (switchNotify == null) { break missing; }
            return new DialogBinding((android.widget.LinearLayout)root, editInterval, switchCache, switchEnable, switchNotify, 0);
        }
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    public static DialogBinding inflateMultipleEdit(LayoutInflater inflater) {
        int rid;
        View root = inflater.inflate(R.layout.dialog_multiple_edit_text, null, false);
        View edit1, edit2, layout1, layout2;
        missing: {
            rid = R.id.edit_1;
            edit1 = (AutoCompleteTextView) ViewFinder.findView(rid, root);
            if (edit1 == null) { break missing; }
            rid = R.id.edit_2;
            edit2 = (AutoCompleteTextView) ViewFinder.findView(rid, root);
            if (edit2 == null) { break missing; }
            rid = R.id.layout_1;
            layout1 = (TextInputLayout) ViewFinder.findView(rid, root);
            if (layout1 == null) { break missing; }
            rid = R.id.layout_2;
            layout2 = (TextInputLayout) ViewFinder.findView(rid, root);
            if (layout2 == null) { break missing; }
            // The arguments are positional, so edit2 is stored in the switchCache field and the
            // two input layouts in switchEnable and switchNotify. Code reading a kind 2 binding
            // must use these positions.
            return new DialogBinding((androidx.core.widget.NestedScrollView)root, edit1, edit2, layout1, layout2, 2);
        }
        ErrorReporter.report("Missing required view with ID: "
                + root.getResources().getResourceName(rid));
        return null;
    }
    
}
