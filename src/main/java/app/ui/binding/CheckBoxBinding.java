/*
 * Keeps the root and five check boxes of one layout as public fields for direct use; the one-line
 * constructor stores its arguments unchanged and getRoot returns root.
 */
package app.ui.binding;

import android.view.View;

import bindings.ViewHolder;

/** The five boxes of CheckBoxDialog, kept consistent by app/cover/CheckBoxClickListener. */
public final class CheckBoxBinding implements ViewHolder {
    public final View root;
    public final com.google.android.material.checkbox.MaterialCheckBox replaceEnabled;
    public final com.google.android.material.checkbox.MaterialCheckBox titleEnabled;
    public final com.google.android.material.checkbox.MaterialCheckBox sourceEnabled;
    public final io.legado.app.lib.theme.view.ThemeCheckBox titleGroupStyle;
    public final io.legado.app.lib.theme.view.ThemeCheckBox variableEnabled;
    /**
     * Arguments come in field order, the three MaterialCheckBox parameters first and the two
     * ThemeCheckBox ones last; neighbours of the same type can be swapped without a compile error,
     * so the order must follow the field names.
     */
    public CheckBoxBinding(View root, com.google.android.material.checkbox.MaterialCheckBox replaceEnabled, com.google.android.material.checkbox.MaterialCheckBox titleEnabled, com.google.android.material.checkbox.MaterialCheckBox sourceEnabled, io.legado.app.lib.theme.view.ThemeCheckBox titleGroupStyle, io.legado.app.lib.theme.view.ThemeCheckBox variableEnabled) { this.root=root;this.replaceEnabled=replaceEnabled;this.titleEnabled=titleEnabled;this.sourceEnabled=sourceEnabled;this.titleGroupStyle=titleGroupStyle;this.variableEnabled=variableEnabled; }

    @Override
    public View getRoot() { return root; }
}
