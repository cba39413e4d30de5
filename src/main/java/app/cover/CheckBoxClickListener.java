/*
 * Keeps a group of related checkboxes in CheckBoxBinding consistent whenever one is clicked, with
 * the behaviour picked by kind. Kinds 0 and 1 stop replaceEnabled and titleEnabled from both
 * ending up unchecked. Kind 2 and the default form a chain in which sourceEnabled gates
 * titleGroupStyle and titleGroupStyle gates variableEnabled.
 */
package app.cover;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.ui.binding.CheckBoxBinding;

import io.legado.app.lib.theme.view.ThemeCheckBox;

import kotlin.reflect.KProperty;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final int            kind;
    public final CheckBoxBinding binding;

    public CheckBoxClickListener(CheckBoxBinding checkBoxBinding, int kind) {
        this.kind = kind;
        this.binding = checkBoxBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CheckBoxBinding checkBoxBinding = this.binding;
        switch (kind) {
            case 0:
                KProperty[] properties = CheckBoxDialog.delegatedProperties;
                MaterialCheckBox materialCheckBox = checkBoxBinding.replaceEnabled;
                MaterialCheckBox materialCheckBox2 = checkBoxBinding.titleEnabled;
                // If the click left both boxes unchecked, the title box is checked again; while
                // either is still checked, the click stands. Kind 1 below is the mirror case and
                // re-checks the replace box instead.
                if (!materialCheckBox.isChecked() && !materialCheckBox2.isChecked()) {
                    materialCheckBox2.setChecked(true);
                    return;
                }
                return;
            case 1:
                KProperty[] properties2 = CheckBoxDialog.delegatedProperties;
                MaterialCheckBox materialCheckBox3 = checkBoxBinding.replaceEnabled;
                MaterialCheckBox materialCheckBox4 = checkBoxBinding.titleEnabled;
                if (!materialCheckBox3.isChecked() && !materialCheckBox4.isChecked()) {
                    materialCheckBox3.setChecked(true);
                    return;
                }
                return;
            case 2:
                KProperty[] properties3 = CheckBoxDialog.delegatedProperties;
                MaterialCheckBox materialCheckBox5 = checkBoxBinding.sourceEnabled;
                ThemeCheckBox themeCheckBox = checkBoxBinding.variableEnabled;
                boolean sourceChecked = materialCheckBox5.isChecked();
                ThemeCheckBox themeCheckBox2 = checkBoxBinding.titleGroupStyle;
                // Turning the source off clears and disables both dependent boxes, so no checked
                // state survives under a disabled parent.
                if (!sourceChecked) {
                    themeCheckBox2.setChecked(false);
                    themeCheckBox.setChecked(false);
                    themeCheckBox2.setEnabled(false);
                    themeCheckBox.setEnabled(false);
                }
                else {
                    // Only the group style box is re-enabled here; variableEnabled stays unchecked
                    // and disabled until the group style box itself is checked, which the default
                    // kind handles.
                    themeCheckBox2.setEnabled(true);
                }
                return;
            default:
                KProperty[] properties4 = CheckBoxDialog.delegatedProperties;
                ThemeCheckBox themeCheckBox3 = checkBoxBinding.titleGroupStyle;
                boolean groupChecked = themeCheckBox3.isChecked();
                ThemeCheckBox themeCheckBox4 = checkBoxBinding.variableEnabled;
                // An unchecked group style box forces variableEnabled off and disabled; checking
                // it only re-enables that box without checking it.
                if (!groupChecked) {
                    themeCheckBox4.setChecked(false);
                    themeCheckBox4.setEnabled(false);
                }
                else {
                    themeCheckBox4.setEnabled(true);
                }
                return;
        }
    }
}
