// Stand-in for androidx.collection's MutableObjectList under the renamed name z0.ObserverList: add and indexOf.
package z0;

import java.util.ArrayList;

public final class ObserverList extends ArrayList<Object> {
}
