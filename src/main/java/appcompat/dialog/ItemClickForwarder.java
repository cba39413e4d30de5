/*
 * Handles a click in a plain dialog list. It passes the clicked position and the dialog to the
 * parent's clickListener, then closes the dialog unless the parent's keepOpen is set.
 */
package appcompat.dialog;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public final AlertController parent;
    public final AlertController2 holder;

    public ItemClickForwarder(
            final AlertController parent,
            final AlertController2 holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(
            final AdapterView adapterView,
            final View view,
            final int position,
            final long id) {
        this.parent.clickListener.onClick(
                this.holder.dialogInterface, position
        );
        // Dismissal comes after the listener, so the listener still runs while the dialog is
        // showing.
        if (!this.parent.keepOpen) {
            this.holder.dialogInterface.dismiss();
        }
    }
}
