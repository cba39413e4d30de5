// Stand-in for androidx.collection's MutableObjectList under the renamed name collection.Consumer (the pending
// layers and nodes of NodeInvalidator): a growable list. elements and metadata are ScatterSet's slot arrays, as
// ui/owner/AwaitDeferredCoroutine case 12 walks them: they hold no slot (each control byte empty).
package collection;

import java.util.ArrayList;

public final class Consumer extends ArrayList<Object> {
    public Object[] elements = new Object[8];
    public long[] metadata = {0x8080808080808080L, 0x8080808080808080L};
}
