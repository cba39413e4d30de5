/*
 * Builds one shared StyleHolder at class load from a DefaultValueProvider created with 3;
 * HandleDefaults does the same with 2.
 */
package ui.theme;

import app.cover.DefaultValueProvider;

import runtime.StyleHolder;

public abstract class CursorDefaults {
    public static final StyleHolder cursorStyle;

    static {
        DefaultValueProvider provider = new DefaultValueProvider(3);
        cursorStyle = new StyleHolder(0, provider);
    }
}
