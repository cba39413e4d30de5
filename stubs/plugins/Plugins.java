// Stand-in for the plugin registry of convert.TypeHolder's kind 27, under the renamed name plugins.Plugins: all holds the built-in plugin.
package plugins;

public final class Plugins {
    private Plugins() {
    }

    public static Iterable all() {
        return java.util.Collections.singletonList(Plugin.DEFAULT);
    }
}
