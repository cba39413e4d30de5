// The key/value editor (layout dialog_key_value_edit): a key field and a value field, each in its input layout;
// the value's layout starts hidden.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.moread.reader.R;

import binding.ViewHolder;
import errors.ErrorReporter;
import views.ViewFinder;

/**
 * Holds the views of dialog_key_value_edit found by id; instances come from inflate, which returns
 * null when any of the four views is absent.
 */
public final class KeyValueEditBinding implements ViewHolder {
    public final LinearLayout root;
    public final TextInputLayout keyLayout;
    public final EditText keyEdit;
    public final TextInputLayout valueLayout;
    public final EditText valueEdit;

    public KeyValueEditBinding(LinearLayout root, TextInputLayout keyLayout, EditText keyEdit,
            TextInputLayout valueLayout, EditText valueEdit) {
        this.root = root;
        this.keyLayout = keyLayout;
        this.keyEdit = keyEdit;
        this.valueLayout = valueLayout;
        this.valueEdit = valueEdit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks up the four views in a fixed order; id keeps the last id tried, so if the key views
     * exist but value_layout does not, the report names value_layout.
     */
    public static KeyValueEditBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back, unattached.
        View view = inflater.inflate(R.layout.dialog_key_value_edit, null, false);
        int id = R.id.key_layout;
        TextInputLayout keyLayout = ViewFinder.find(id, view);
        if (keyLayout != null) {
            id = R.id.key_edit;
            EditText keyEdit = ViewFinder.find(id, view);
            if (keyEdit != null) {
                id = R.id.value_layout;
                TextInputLayout valueLayout = ViewFinder.find(id, view);
                if (valueLayout != null) {
                    id = R.id.value_edit;
                    EditText valueEdit = ViewFinder.find(id, view);
                    if (valueEdit != null) {
                        // The cast assumes the layout's root is a LinearLayout.
                        return new KeyValueEditBinding((LinearLayout) view, keyLayout, keyEdit, valueLayout, valueEdit);
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the report; callers get
        // null and must check it.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
