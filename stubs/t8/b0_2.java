// Stand-in for RecyclerView's ItemTouchHelper under its renamed name t8.b0_2: i is attachToRecyclerView (the work is in the ItemTouchHelper stand-in).
package t8;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class b0_2 extends ItemTouchHelper {
    public b0_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
