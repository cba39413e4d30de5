// Stand-in for a chapter list under the renamed name chapterlist.ChapterList (app/sidesheet/SheetTask 1): its adapter
// finds an item's position, its layout manager scrolls there and its controller selects it.
package chapterlist;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ChapterList {
    public interface Adapter {
        int positionOf(int item);
    }

    public interface Controller {
        void select(int position);
    }

    public Adapter adapter;
    public LinearLayoutManager layoutManager;
    public Controller controller;

    public Controller getController() {
        return controller;
    }
}
