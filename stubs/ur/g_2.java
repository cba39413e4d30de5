// Stand-in for kotlin-reflect's DescriptorRendererImpl under its renamed name ur.g_2: a renderer over locked options (a_4); c renders with the default options.
package ur;

public final class g_2 {
    public static final g_2 c;

    static {
        k_2 defaults = new k_2();
        defaults.a = true;
        c = new g_2(defaults);
    }

    public final k_2 a_4;

    public g_2(k_2 options) {
        if (!options.a) {
            throw new IllegalStateException("renderer options must be locked");
        }
        this.a_4 = options;
    }

    /** A renderer call under the renamed name l (about/ActionDispatcher's last case): rendering needs kotlin-reflect's descriptors, which are not stood in here. */
    public Object l(String text) {
        throw new UnsupportedOperationException("kotlin-reflect rendering is not stood in: " + text);
    }
}
