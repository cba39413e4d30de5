/*
 * Builds one shared StyleHolder at class load from a DefaultValueProvider created with 2;
 * CursorDefaults does the same with 3.
 */
package ui.theme;

import app.cover.DefaultValueProvider;

import runtime.StyleHolder;

public abstract class HandleDefaults {
    public static final StyleHolder handleStyle;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(2);
        handleStyle = new StyleHolder(0, provider);
    }
}
