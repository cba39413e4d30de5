// Stand-in for a renamed library helper de.e_2 whose a hands a LongSparseArray of values to a receiver (l2.c_2).
package de;

import android.util.LongSparseArray;

public final class e_2 {
    private e_2() {
    }

    public static void a(l2.c_2 receiver, LongSparseArray values) {
        receiver.a(values);
    }
}
