// A dialog with one text field and a toolbar whose save item (app.dispatch3.MultiCallback kind 10) hands the text to
// the parent fragment or activity (TextCallback) under the "requestId" argument.
package app.binding2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.fragment.app.DialogFragment;

import com.moread.reader.R;

public class EditTextDialog extends DialogFragment {
    public static final class Binding {
        public final Toolbar toolBar;
        public final EditText editView;

        Binding(Toolbar toolBar, EditText editView) {
            this.toolBar = toolBar;
            this.editView = editView;
        }
    }

    /**
     * Null until onCreateView runs, so viewBinding returns null before the view exists.
     */
    private Binding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolBar = new Toolbar(inflater.getContext());
        // The save item's id is R.id.menu_save, added in code rather than from a menu resource.
        toolBar.getMenu().add(0, R.id.menu_save, 0, R.string.action_save);
        toolBar.setOnMenuItemClickListener(new app.dispatch3.MultiCallback(this, 10));
        EditText editView = new EditText(inflater.getContext());
        // The field starts with the "text" argument; without arguments, or without that key, it
        // starts empty.
        if (getArguments() != null) editView.setText(getArguments().getString("text"));
        root.addView(toolBar);
        root.addView(editView);
        // The binding is replaced each time the view is recreated, so it always holds the current
        // toolbar and field.
        binding = new Binding(toolBar, editView);
        return root;
    }

    public Binding viewBinding() {
        return binding;
    }
}
