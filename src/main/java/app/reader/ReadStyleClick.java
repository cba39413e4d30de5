/*
 * Click listener shared by buttons of HighlightStyleFragment, with kind choosing the action. Kind
 * 0 opens the shadow editor for the fragment's current style; any other kind passes the style's
 * font path to the style host as its title. Both branches read the style at click time, so they
 * always act on the latest one.
 */
package app.reader;

import android.view.View;
import androidx.fragment.app.FragmentManager;
import io.legado.app.help.HighlightStyle;

/** 高亮样式界面的点击监听，按 [kind] 区分。 */
public final class ReadStyleClick implements View.OnClickListener {
    public final HighlightStyleFragment fragment;
    public final int kind;

    public ReadStyleClick(HighlightStyleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        // Only 0 is special; every other kind value takes the default branch.
        switch (this.kind) {
            case 0: {
                // 样式带阴影时打开阴影编辑对话框
                final HighlightStyle.Shadow shadow = this.fragment.getStyle().getShadow();
                if (shadow != null) {
                    final ShadowEditDialogHelper companion = HighlightShadowDialog.Companion;
                    final FragmentManager fm = this.fragment.getChildFragmentManager();
                    // The getClass calls act as null checks: a null manager or companion throws
                    // here, before the dialog is shown.
                    fm.getClass();
                    companion.getClass();
                    ShadowEditDialogHelper.showShadowEditDialog(fm, shadow);
                }
                return;
            }
            default: {
                // 把样式的字体路径交给宿主
                final HighlightSettingsView host = this.fragment.getStyleHost();
                // With no host attached, the click does nothing.
                if (host != null) {
                    host.setTitle(this.fragment.getStyle().getFontPath());
                }
                return;
            }
        }
    }
}
