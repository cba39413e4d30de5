// Stand-in for protobuf-lite's SmallSortedMap under the name collect.SortedFields: a map sorted by key whose entry set is a collect.EntrySetView.
package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class SortedFields extends TreeMap {
    public SortedFields() {
        super((a, b) -> Integer.compare(((wire.FieldKey) a).tag, ((wire.FieldKey) b).tag));
    }

    @Override
    public Set entrySet() {
        Set entries = super.entrySet();
        return new View(entries);
    }

    static final class View extends AbstractSet implements EntrySetView {
        private final Set entries;

        View(Set entries) {
            this.entries = entries;
        }

        @Override
        public Iterator iterator() {
            return entries.iterator();
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
