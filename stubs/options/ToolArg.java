// Stand-in for Glide's Option under the renamed name options.ToolArg: a named request option with its default
// (of is Option.memory; DEFAULT_HANDLER is the no-op cache-key updater).
package options;

public final class ToolArg {
    public static final Object DEFAULT_HANDLER = new Object();

    public final String key;
    public final Object defaultValue;
    public final Object handler;

    public ToolArg(String key, Object defaultValue, Object handler) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.handler = handler;
    }

    public static ToolArg of(Object defaultValue, String key) {
        return new ToolArg(key, defaultValue, DEFAULT_HANDLER);
    }
}
