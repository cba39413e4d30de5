/*
 * Handles clicks in a multi-choice dialog list. It reads the clicked row's checked state from the
 * list view, copies it into the parent's checked array when that array exists, and reports the
 * position and state to the parent's multiChoiceListener together with the dialog.
 */
package appcompat.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController parent;
    public final AlertController$RecycleListView listView;
    public final AlertController2 holder;

    public CheckedItemClickListener(
            final AlertController parent,
            final AlertController$RecycleListView listView,
            final AlertController2 holder) {
        this.parent = parent;
        this.listView = listView;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(
            final AdapterView adapterView,
            final View view,
            final int position,
            final long id) {
        boolean[] checked = this.parent.checked;
        if (checked != null) {
            // Keeping the array in step matters because ListItemAdapter re-checks rows from it
            // when it builds their views. position must be below the array's length.
            checked[position] = this.listView.isItemChecked(position);
        }
        this.parent.multiChoiceListener.onClick(
                this.holder.dialogInterface,
                position,
                this.listView.isItemChecked(position)
        );
    }
}
