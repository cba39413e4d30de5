// Stand-in for protobuf-lite's SmallSortedMap's entry set under the renamed name collect.EntrySetView.
package collect;

import java.util.Set;

public interface EntrySetView extends Set {
}
