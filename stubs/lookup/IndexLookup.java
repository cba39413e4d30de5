// Stand-in for an unidentified library index lookup under the renamed name lookup.IndexLookup: lookup the entry at an index (null when absent).
package lookup;

import java.util.List;

public class IndexLookup {
    public final List<Object> entries;

    public IndexLookup(List<Object> entries) {
        this.entries = entries;
    }

    public Object lookup(Integer index) {
        return index != null && index >= 0 && index < entries.size() ? entries.get(index) : null;
    }
}
