// Stand-in for camera2's session callback set under its renamed name t0.c_2: b the callbacks, c each one's executor.
package t0;

import android.util.ArrayMap;

import java.util.HashSet;

public class c_2 {
    public final Object b = new HashSet<Object>();
    public final Object c = new ArrayMap<Object, Object>();
}
