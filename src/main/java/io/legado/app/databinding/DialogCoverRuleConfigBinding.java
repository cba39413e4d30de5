package io.legado.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

import errors.ErrorReporter;

/**
 * The views of dialog_cover_rule_config: the online-search switch, the search URL and the cover
 * rule, and the reset, cancel and save buttons. The Java listener reads the switch, the rule and
 * the URL under their minified names b, c and d.
 */
public final class DialogCoverRuleConfigBinding implements ViewBinding {
    public final View rootView;
    public final CheckBox enableCheck;
    public final EditText searchUrlInput;
    public final EditText coverRuleInput;
    public final Button resetButton;
    public final Button cancelButton;
    public final Button saveButton;
    /** enableCheck, coverRuleInput and searchUrlInput under their minified names. */
    public final CheckBox b;
    public final EditText c;
    public final EditText d;

    private DialogCoverRuleConfigBinding(View rootView, CheckBox enableCheck, EditText searchUrlInput,
            EditText coverRuleInput, Button resetButton, Button cancelButton, Button saveButton) {
        this.rootView = rootView;
        this.enableCheck = enableCheck;
        this.searchUrlInput = searchUrlInput;
        this.coverRuleInput = coverRuleInput;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.b = enableCheck;
        this.c = coverRuleInput;
        this.d = searchUrlInput;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Finds the views in root; a missing one fails naming its id. */
    public static DialogCoverRuleConfigBinding bind(View root) {
        int[] ids = {R.id.enable_check, R.id.search_url_input, R.id.cover_rule_input, R.id.reset_button,
                R.id.cancel_button, R.id.save_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                ErrorReporter.throwNullPointer("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogCoverRuleConfigBinding(root, (CheckBox) views[0], (EditText) views[1], (EditText) views[2],
                (Button) views[3], (Button) views[4], (Button) views[5]);
    }
}
