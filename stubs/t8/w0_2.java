// Stand-in for RecyclerView.OnItemTouchListener under its renamed name t8.w0_2.
package t8;

import androidx.recyclerview.widget.RecyclerView;

public interface w0_2 extends RecyclerView.OnItemTouchListener {
}
