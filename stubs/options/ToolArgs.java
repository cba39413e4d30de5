// Stand-in for Glide's Options under the renamed name options.ToolArgs: a request's option values; an option not set
// gives its default.
package options;

import java.util.HashMap;
import java.util.Map;

public final class ToolArgs {
    private final Map<ToolArg, Object> values = new HashMap<>();

    public ToolArgs set(ToolArg option, Object value) {
        values.put(option, value);
        return this;
    }

    public Object get(ToolArg option) {
        return values.containsKey(option) ? values.get(option) : option.defaultValue;
    }
}
