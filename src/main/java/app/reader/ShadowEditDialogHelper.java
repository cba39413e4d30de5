/*
 * Opens a HighlightShadowDialog filled in with a shadow's radius, x and y offsets and colour,
 * passed as fragment arguments under fixed keys.
 */
package app.reader;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import io.legado.app.help.HighlightStyle;

public class ShadowEditDialogHelper {
    /**
     * 显示阴影编辑对话框
     *
     * @param fm 用于显示对话框的 FragmentManager
     * @param shadow 当前阴影
     */
    public static void showShadowEditDialog(FragmentManager fm,
                                            HighlightStyle.Shadow shadow) {
        // A null shadow fails here with NullPointerException before any dialog is created.
        shadow.getClass();
        HighlightShadowDialog dialog = new HighlightShadowDialog();
        Bundle args = new Bundle();
        args.putFloat("radius", shadow.getRadius());
        args.putFloat("dx", shadow.getDx());
        args.putFloat("dy", shadow.getDy());
        args.putInt("color", shadow.getColor());
        dialog.setArguments(args);
        dialog.show(fm, "ShadowEditDialog");
    }
}
