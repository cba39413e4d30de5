/*
 * Array adapter for dialog list items. It places each CharSequence in the android.R.id.text1 view
 * of the given row layout. While building rows, it re-checks in the list view the positions marked
 * in the controller's checked array.
 */
package appcompat.dialog;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class ListItemAdapter extends ArrayAdapter {
    public final AlertController checkedItems;
    public final AlertController$RecycleListView listView;


    public ListItemAdapter(AlertController alertParams, ContextThemeWrapper context, int resource, CharSequence[] objects, AlertController$RecycleListView listView) {
        super(context, resource, android.R.id.text1, objects);
        this.checkedItems = alertParams;
        this.listView = listView;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Only ever sets a row to checked. Positions that are false in the array keep whatever
        // state the list view gives them, and a null array skips this step.
        if (this.checkedItems.checked != null &&
                this.checkedItems.checked[position]) {
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
