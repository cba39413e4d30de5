package app.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import io.legado.app.help.DirectLinkUpload;
import kotlin.reflect.KProperty;

/**
 * The direct-link upload rule form: upload URL, download-link rule, summary and whether to zip the
 * file first, with its buttons reset, test and save (DirectLinkUploadClickListener 0, 1 and 2). applyRule fills the
 * form with a rule, e.g. one picked from the default rules.
 */
public class DirectLinkUploadFragment extends DialogFragment {
    /** The view-binding delegate's properties (none: the form's views are fields). */
    public static final KProperty[] properties = new KProperty[0];

    private EditText uploadUrl;
    private EditText downloadUrlRule;
    private EditText summary;
    private CheckBox compress;
    private Button testButton;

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
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        int[] labels = {com.moread.reader.R.string.upload_reset, com.moread.reader.R.string.upload_test, com.moread.reader.R.string.save};
        for (int mode = 0; mode < labels.length; mode++) {
            Button button = new Button(inflater.getContext());
            button.setText(labels[mode]);
            DirectLinkUploadClickListener click = new DirectLinkUploadClickListener(this, mode);
            button.setOnClickListener(mode != 1 ? click : v -> {
                // The test button waits for the test's answer.
                if (getCurrentRule() != null) updateState(true, true);
                click.onClick(v);
            });
            if (mode == 1) testButton = button;
            buttons.addView(button);
        }
        form.addView(buttons);
        updateState(false, false);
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

    /**
     * Unless keepForm, the form shows the saved rule again (empty when none is saved); the test button waits while
     * testing.
     */
    public void updateState(boolean keepForm, boolean testing) {
        if (uploadUrl == null) return;
        if (!keepForm) {
            DirectLinkUpload.Rule rule = DirectLinkUpload.getRule();
            applyRule(rule != null ? rule : new DirectLinkUpload.Rule("", "", null, false));
        }
        testButton.setEnabled(!testing);
    }

    /** The rule the form holds, or null (with a note) while its upload URL or download-link rule is empty. */
    public DirectLinkUpload.Rule getCurrentRule() {
        String url = uploadUrl.getText().toString().trim();
        String rule = downloadUrlRule.getText().toString().trim();
        if (url.isEmpty() || rule.isEmpty()) {
            app.parse.AppUtils.toast(this, getString(com.moread.reader.R.string.upload_rule_needed));
            return null;
        }
        String name = summary.getText().toString().trim();
        return new DirectLinkUpload.Rule(url, rule, name.isEmpty() ? null : name, compress.isChecked());
    }
}
