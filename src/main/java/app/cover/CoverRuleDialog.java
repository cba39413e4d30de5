package app.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import io.legado.app.help.DirectLinkUpload;

/**
 * The direct-link upload rule form: upload URL, download-link rule, summary and whether to zip the
 * file first. applyRule fills the form with a rule, e.g. one picked from the default rules.
 */
public class CoverRuleDialog extends DialogFragment {
    private EditText uploadUrl;
    private EditText downloadUrlRule;
    private EditText summary;
    private CheckBox compress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        uploadUrl = new EditText(inflater.getContext());
        downloadUrlRule = new EditText(inflater.getContext());
        summary = new EditText(inflater.getContext());
        compress = new CheckBox(inflater.getContext());
        form.addView(uploadUrl);
        form.addView(downloadUrlRule);
        form.addView(summary);
        form.addView(compress);
        return form;
    }

    /** Shows the rule in the form; before the form exists there is nothing to fill. */
    public void applyRule(DirectLinkUpload.Rule rule) {
        if (uploadUrl == null) {
            return;
        }
        uploadUrl.setText(rule.getUploadUrl());
        downloadUrlRule.setText(rule.getDownloadUrlRule());
        summary.setText(rule.getSummary());
        compress.setChecked(rule.getCompress());
    }
}
