// Stand-in for Compose's CompositionLocal under the renamed name runtime.StyleHolder: a key with the value used where no provider gives one.
package runtime;

public class StyleHolder {
    public final String name;
    public final Object defaultValue;

    public StyleHolder(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * A local whose default comes from a factory (staticCompositionLocalOf / compositionLocalOf); kind is the
     * flavour the minified code picked, which this stand-in treats alike. The factory runs once, here.
     */
    public StyleHolder(int kind, kotlin.jvm.functions.Function0 defaultFactory) {
        this.name = null;
        this.defaultValue = defaultFactory.invoke();
    }
}
