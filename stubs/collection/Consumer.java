// Stand-in for androidx.collection's MutableObjectList under the renamed name collection.Consumer (the pending
// layers and nodes of NodeInvalidator): a growable list.
package collection;

import java.util.ArrayList;

public final class Consumer extends ArrayList<Object> {
}
