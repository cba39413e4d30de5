// Stand-in for ktor-http's Parameters (Ktor is not rebuilt here): names, each with its values, in order.
package io.ktor.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Parameters {
    private final Map<String, List<String>> values;

    public Parameters(Map<String, List<String>> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Set<Map.Entry<String, List<String>>> entries() {
        return values.entrySet();
    }

    public List<String> getAll(String name) {
        return values.get(name);
    }
}
