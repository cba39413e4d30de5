// Stand-in for an archive's entry index under the renamed name utils.EntryIndex: entries by name.
package utils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class EntryIndex {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public Map<String, Object> entries() throws IOException {
        return entries;
    }
}
