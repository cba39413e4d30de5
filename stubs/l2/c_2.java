// Stand-in for a renamed library receiver l2.c_2: a takes a LongSparseArray of values.
package l2;

import android.util.LongSparseArray;

public class c_2 {
    public LongSparseArray values;

    public void a(LongSparseArray values) {
        this.values = values;
    }
}
