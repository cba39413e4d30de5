// Stand-in for camera2's capture-result listener set under its renamed name a0.i_2: b the listeners.
package a0;

import java.util.HashSet;

public class i_2 {
    public final Object b = new HashSet<Object>();
}
