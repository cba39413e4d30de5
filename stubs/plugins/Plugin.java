// Stand-in for a plugin of the library whose registry convert.TypeHolder's kind 27 reads, under the renamed name plugins.Plugin: DEFAULT, the one built in.
package plugins;

public class Plugin {
    public static final Plugin DEFAULT = new Plugin();
}
