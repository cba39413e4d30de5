// A book-source screen of the app (a fragment). Written so far: its table of delegated properties,
// which callers read to make sure the class is initialised.
package source;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

public class BookSourceHolder extends Fragment {
    /** The properties this class delegates (none are written yet). */
    public static final KProperty[] delegatedProperties = new KProperty[0];

    /** The source chosen on this screen, or null before one is chosen. */
    private SourceItem selectedItem;

    public SourceItem getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(SourceItem item) {
        selectedItem = item;
    }

    /** The folder or file picked on this screen, or null. */
    public app.parse.SafDocument document;

    public void openDocument(app.parse.SafDocument document) {
        this.document = document;
    }
}
