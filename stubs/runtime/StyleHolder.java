// Stand-in for Compose's CompositionLocal under the renamed name runtime.StyleHolder: a key with the value used where no provider gives one.
package runtime;

public class StyleHolder {
    public final String name;
    public final Object defaultValue;

    public StyleHolder(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
