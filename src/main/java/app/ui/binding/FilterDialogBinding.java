/*
 * Holds a filter dialog's views as public fields: a toolbar, a fast-scroll list, an empty row with
 * its message, a record button and four filter text views named filterAll, filterError, filterHttp
 * and filterSource. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import io.legado.app.ui.widget.recycler.scroller.FastScrollRecyclerView;

/** The typed views of a layout, as app/binding(2)/ViewBindingFactory finds them. */
public final class FilterDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton enableRecordButton;
    public final LinearLayout emptyLayout;
    public final FastScrollRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final TextView emptyMsg;
    public final TextView filterAll;
    public final TextView filterError;
    public final TextView filterHttp;
    public final TextView filterSource;

    /**
     * Stores arguments unchecked. The last five parameters are all TextViews, emptyMsg then the
     * four filters, so they must be passed in that order; a swap compiles and only shows as a
     * filter wired to the wrong view.
     */
    public FilterDialogBinding(LinearLayout rootView, MaterialButton enableRecordButton, LinearLayout emptyLayout, FastScrollRecyclerView recyclerView, Toolbar toolbar, TextView emptyMsg, TextView filterAll, TextView filterError, TextView filterHttp, TextView filterSource) {
        this.rootView = rootView;
        this.enableRecordButton = enableRecordButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.emptyMsg = emptyMsg;
        this.filterAll = filterAll;
        this.filterError = filterError;
        this.filterHttp = filterHttp;
        this.filterSource = filterSource;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
