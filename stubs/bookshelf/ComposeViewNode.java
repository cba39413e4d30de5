// Stand-in for a bookshelf sort fragment under the renamed name bookshelf.ComposeViewNode (app/sidesheet/SheetTask 8):
// keeps the sort it is given and hands it to its listener.
package bookshelf;

import kotlin.reflect.KProperty;

public class ComposeViewNode extends androidx.fragment.app.Fragment {
    public static KProperty[] $$delegatedProperties = new KProperty[0];
    public int bookSort;
    public Runnable sortListener;

    public void onSortChanged() {
        if (sortListener != null) sortListener.run();
    }
}
