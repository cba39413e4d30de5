// Stand-in for androidx.collection's MutableObjectList under its renamed name z0.z_2 (a bucket of a scoped map).
package z0;

import java.util.ArrayList;

public class z_2 extends ArrayList<Object> {
}
