/*
 * Handles taps on the two image slots of a SkinAssignAdapter row. It looks up the row's SkinItem
 * by the holder's current layout position and opens the activity's palette dialog. The dialog gets
 * a flag saying whether the slot already holds a file, plus a FileUpdateCallback that stores the
 * choice. Kind 0 serves the selected slot and any other kind serves the normal slot.
 */
package app.cover;

import android.view.View;

import app.adapter.BindingViewHolder;

import io.legado.app.ui.config.BottomBarSkinAssignActivity;

public final class SkinRowClickListener implements View.OnClickListener {

    public final SkinAssignAdapter          adapter;
    public final BindingViewHolder          holder;
    public final BottomBarSkinAssignActivity activity;
    public final int                        kind;

    public SkinRowClickListener(SkinAssignAdapter skinAssignAdapter, BindingViewHolder bindingViewHolder, BottomBarSkinAssignActivity bottomBarSkinAssignActivity, int kind) {
        this.kind = kind;
        this.adapter = skinAssignAdapter;
        this.holder = bindingViewHolder;
        this.activity = bottomBarSkinAssignActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean       hasSelected;
        int kind = this.kind;
        BottomBarSkinAssignActivity bottomBarSkinAssignActivity = this.activity;
        BindingViewHolder           bindingViewHolder           = this.holder;
        SkinAssignAdapter           skinAssignAdapter           = this.adapter;
        boolean hasNormal = false;
        switch (kind) {
            case 0:
                // getOrNull returns null for a position outside the list, such as RecyclerView's
                // -1 while a row is being removed, and the tap is then ignored.
                SkinItem item = (SkinItem) kotlin.collections.CollectionsKt.getOrNull(skinAssignAdapter.items, bindingViewHolder.getLayoutPosition());
                if (item != null) {
                    if (item.selectedFile != null) {
                        hasSelected = true;
                    }
                    else {
                        hasSelected = false;
                    }
                    // Callback kind 1 writes selectedFile and, when the result is null, clears
                    // normalFile as well.
                    FileUpdateCallback selectedCallback = new FileUpdateCallback(item, skinAssignAdapter, bindingViewHolder, 1);
                    int defaultTab = BottomBarSkinAssignActivity.DEFAULT_TAB;
                    bottomBarSkinAssignActivity.showPaletteDialog(hasSelected, selectedCallback);
                    return;
                }
                return;
            default:
                SkinItem item2 = (SkinItem) kotlin.collections.CollectionsKt.getOrNull(skinAssignAdapter.items, bindingViewHolder.getLayoutPosition());
                // The normal slot ignores taps until a selected file exists, which matches the
                // disabled state the adapter sets, so a tap that still arrives does nothing.
                if (item2 != null && item2.selectedFile != null) {
                    if (item2.normalFile != null) {
                        hasNormal = true;
                    }
                    // Callback kind 0 writes only normalFile.
                    FileUpdateCallback normalCallback = new FileUpdateCallback(item2, skinAssignAdapter, bindingViewHolder, 0);
                    int defaultTab2 = BottomBarSkinAssignActivity.DEFAULT_TAB;
                    bottomBarSkinAssignActivity.showPaletteDialog(hasNormal, normalCallback);
                    return;
                }
                return;
        }
    }
}
