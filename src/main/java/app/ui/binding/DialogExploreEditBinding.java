/*
 * Finds and holds the views of the explore-edit dialog. bind looks up six views by id under root,
 * reports any that is absent by its resource name, and hands the found views to the constructor,
 * which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.moread.reader.R;

import binding.ViewHolder;
import errors.ErrorReporter;

/**
 * Binding of dialog_explore_edit: the card's source, its title and group fields, the list/grid
 * choice and the number of books shown.
 */
public final class DialogExploreEditBinding implements ViewHolder {
    public final View root;
    public final TextView tvSource;
    public final EditText viewTvTitle;
    public final EditText viewEtGroup;
    public final RadioButton radioList;
    public final RadioButton radioGrid;
    public final EditText etListCount;

    public DialogExploreEditBinding(View root, TextView tvSource, EditText viewTvTitle, EditText viewEtGroup,
            RadioButton radioList, RadioButton radioGrid, EditText etListCount) {
        this.root = root;
        this.tvSource = tvSource;
        this.viewTvTitle = viewTvTitle;
        this.viewEtGroup = viewEtGroup;
        this.radioList = radioList;
        this.radioGrid = radioGrid;
        this.etListCount = etListCount;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds the views in root; a missing one fails naming its id. */
    public static DialogExploreEditBinding bind(View root) {
        // ids and the casts below share one order: index 0 is a TextView, 1 and 2 EditTexts, 3 and
        // 4 RadioButtons, 5 an EditText. Adding or moving an id means changing the matching cast
        // and constructor argument too.
        int[] ids = {R.id.tv_source, R.id.view_tv_title, R.id.view_et_group, R.id.radio_list, R.id.radio_grid, R.id.et_list_count};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int id into its full resource name, so the message
                // ends in, for example, id/radio_grid rather than a bare number.
                ErrorReporter.throwNullPointer("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogExploreEditBinding(root, (TextView) views[0], (EditText) views[1], (EditText) views[2],
                (RadioButton) views[3], (RadioButton) views[4], (EditText) views[5]);
    }
}
