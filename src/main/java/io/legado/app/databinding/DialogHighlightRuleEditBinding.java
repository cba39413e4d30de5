package io.legado.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.moread.reader.R;

/** The views of dialog_highlight_rule_edit: the rule's fields, the style button, the preview and the two buttons. */
public final class DialogHighlightRuleEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Button btnStyle;
    public final CheckBox cbApplyToTitle;
    public final CheckBox cbRegex;
    public final EditText editName;
    public final EditText editPattern;
    public final EditText editScope;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final TextView tvPreview;

    private DialogHighlightRuleEditBinding(LinearLayout rootView, Button btnStyle, CheckBox cbApplyToTitle,
            CheckBox cbRegex, EditText editName, EditText editPattern, EditText editScope, TextView tvCancel,
            TextView tvOk, TextView tvPreview) {
        this.rootView = rootView;
        this.btnStyle = btnStyle;
        this.cbApplyToTitle = cbApplyToTitle;
        this.cbRegex = cbRegex;
        this.editName = editName;
        this.editPattern = editPattern;
        this.editScope = editScope;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvPreview = tvPreview;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Binds an inflated dialog_highlight_rule_edit; throws when one of its views is missing. */
    public static DialogHighlightRuleEditBinding bind(View rootView) {
        int[] ids = {R.id.btn_style, R.id.cb_apply_to_title, R.id.cb_regex, R.id.edit_name, R.id.edit_pattern,
                R.id.edit_scope, R.id.tv_cancel, R.id.tv_ok, R.id.tv_preview};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogHighlightRuleEditBinding((LinearLayout) rootView, (Button) views[0], (CheckBox) views[1],
                (CheckBox) views[2], (EditText) views[3], (EditText) views[4], (EditText) views[5],
                (TextView) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
