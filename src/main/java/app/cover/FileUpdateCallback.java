/*
 * Receives a File chosen for one row of SkinAssignAdapter, stores it on that row's SkinItem and
 * asks the adapter to rebind the row. Kind 0 sets normalFile and any other kind sets selectedFile.
 * SkinRowClickListener builds kind 1 for the selected slot and kind 0 for the normal slot.
 */
package app.cover;

import java.io.File;

import app.adapter.BindingViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FileUpdateCallback implements Function1 {

    public final int              kind;
    public final SkinItem         item;
    public final SkinAssignAdapter adapter;
    public final BindingViewHolder holder;

    public FileUpdateCallback(SkinItem skinItem, SkinAssignAdapter skinAssignAdapter, BindingViewHolder bindingViewHolder, int kind) {
        this.kind = kind;
        this.item = skinItem;
        this.adapter = skinAssignAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int  kind = this.kind;
        Unit unit   = Unit.INSTANCE;
        BindingViewHolder bindingViewHolder = this.holder;
        SkinAssignAdapter skinAssignAdapter = this.adapter;
        SkinItem         skinItem           = this.item;
        File             file                = (File) obj;
        switch (kind) {
            case 0:
                skinItem.normalFile = file;
                // The position is read when the callback runs, not when it was built, so the row
                // is refreshed where it currently sits.
                skinAssignAdapter.notifyItemChanged(bindingViewHolder.getLayoutPosition());
                return unit;
            default:
                skinItem.selectedFile = file;
                // Clearing the selected file also clears the normal one, which keeps the rule that
                // a normal file exists only alongside a selected one; the adapter also disables
                // the normal slot in that state.
                if (file == null) {
                    skinItem.normalFile = null;
                }
                skinAssignAdapter.notifyItemChanged(bindingViewHolder.getLayoutPosition());
                return unit;
        }
    }
}
