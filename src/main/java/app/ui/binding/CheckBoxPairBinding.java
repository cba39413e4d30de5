/*
 * Holds two themed check boxes that the caller builds and passes in; there is no inflate method,
 * and getRoot returns the first box as the root.
 */
package app.ui.binding;

import android.view.View;

import bindings.ViewHolder;

public final class CheckBoxPairBinding implements ViewHolder {
    public final io.legado.app.lib.theme.view.ThemeCheckBox firstCheckBox;
    public final io.legado.app.lib.theme.view.ThemeCheckBox secondCheckBox;
    public CheckBoxPairBinding(io.legado.app.lib.theme.view.ThemeCheckBox firstCheckBox, io.legado.app.lib.theme.view.ThemeCheckBox secondCheckBox) { this.firstCheckBox=firstCheckBox;this.secondCheckBox=secondCheckBox; }
    
    @Override
    public View getRoot() { return firstCheckBox; }
    
}
