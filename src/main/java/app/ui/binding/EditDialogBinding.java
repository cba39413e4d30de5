/*
 * One binding type serves several layouts. It keeps a generic root, three child views and an int
 * layoutKind that records which layout it came from. bind builds it from a web edit frame with
 * kind 5, inflate from the custom group dialog with kind 0, and the two LinearLayout constructors
 * use kinds 1 and 4. getRoot uses layoutKind to choose the root's expected type. Callers must read
 * firstView, secondView and thirdView according to the kind, since their meaning changes with it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import io.legado.app.lib.theme.view.ThemeEditText;
import io.legado.app.lib.theme.view.ThemeSwitch;
import io.legado.app.ui.widget.code.CodeView;
import io.legado.app.ui.widget.text.AccentTonalBgTextView;
import io.legado.app.ui.widget.text.AutoCompleteTextView;
import io.legado.app.ui.widget.text.TextInputLayout;

import app.media.ErrorReporter;
import views.ViewFinder;

public final class EditDialogBinding implements ViewBinding {
    /**
     * Kinds set in this file are 0, 1, 4 and 5; getRoot also handles 2 and 3.
     */
    public final int layoutKind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    /**
     * Every other constructor delegates here. Nothing checks the arguments, so the kind must match
     * the actual root type for getRoot's cast to succeed.
     */
    public EditDialogBinding(ViewGroup rootView, View firstView,
                              View secondView, View thirdView,
                              int layoutKind) {
        this.layoutKind = layoutKind;
        this.root = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /**
     * Mind the order: firstView gets autoCompleteTextView, secondView gets editText and thirdView
     * gets autoCompleteText, all with kind 1.
     */
    public EditDialogBinding(LinearLayout rootView, ThemeEditText editText, ThemeEditText autoCompleteText, AutoCompleteTextView autoCompleteTextView) {
        this(rootView, autoCompleteTextView, editText, autoCompleteText, 1);
    }

    /**
     * Stores tvShu, tvShelf and tvUser as the first, second and third views, with kind 4.
     */
    public EditDialogBinding(LinearLayout rootView, AccentTonalBgTextView tvFan,
                              AccentTonalBgTextView tvLike,
                              TextView tvShu, TextView tvShelf, TextView tvUser) {
        this(rootView, tvShu, tvShelf, tvUser, 4);
    }

    // The root's type depends on the layout this binding was created for.
    @Override
    public View getRoot() {
        // Each cast returns the same object and only checks its type, so a root that does not
        // match its kind throws ClassCastException. Kind 5, set by bind, falls through to the
        // FrameLayout default.
        switch (layoutKind) {
            case 0:
                return (NestedScrollView) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
            case 4:
                return (LinearLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    /**
     * Requires btnWebEdit, editText and textInputLayout, in that order, and stores them as the
     * first, second and third views. The root must be a FrameLayout.
     */
    public static EditDialogBinding bind(View root) {
        int id = R.id.btnWebEdit;
        ImageButton btnWebEdit = (ImageButton) ViewFinder.find(R.id.btnWebEdit, root);
        if (btnWebEdit != null) {
            id = R.id.editText;
            CodeView editText = (CodeView) ViewFinder.find(R.id.editText, root);
            if (editText != null) {
                id = R.id.textInputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(R.id.textInputLayout, root);
                if (textInputLayout != null) {
                    return new EditDialogBinding((FrameLayout) root, btnWebEdit, editText,
                            textInputLayout, 5);
                }
            }
        }
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates dialog_custom_group with no parent, so the root gets no layout params from a
     * container. The root must be a NestedScrollView.
     */
    public static EditDialogBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_custom_group, null, false);
        int id = R.id.edit_view;
        AutoCompleteTextView editView = (AutoCompleteTextView) ViewFinder.find(R.id.edit_view, root);
        if (editView != null) {
            id = R.id.sw_add_group;
            ThemeSwitch swAddGroup = (ThemeSwitch) ViewFinder.find(R.id.sw_add_group, root);
            if (swAddGroup != null) {
                id = R.id.text_input_layout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.find(R.id.text_input_layout, root);
                if (textInputLayout != null) {
                    // tv_add_group_s and tv_add_group_title must be present but are not kept; the
                    // binding holds only editView, swAddGroup and textInputLayout.
                    id = R.id.tv_add_group_s;
                    TextView tvAddGroupS = (TextView) ViewFinder.find(R.id.tv_add_group_s, root);
                    if (tvAddGroupS != null) {
                        id = R.id.tv_add_group_title;
                        TextView tvAddGroupTitle = (TextView) ViewFinder.find(R.id.tv_add_group_title, root);
                        if (tvAddGroupTitle != null) {
                            return new EditDialogBinding((NestedScrollView) root, editView,
                                    swAddGroup, textInputLayout, 0);
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null, and the caller receives null.
        ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
