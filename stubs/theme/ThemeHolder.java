// Stand-in for androidx.core's WindowInsetsCompat under the renamed name theme.ThemeHolder: theme is its implementation,
// whose getAttrs(typeMask) is getInsets(typeMask), read from the platform WindowInsets.
package theme;

import android.view.WindowInsets;

import layout.Padding;

public final class ThemeHolder {
    public final Impl theme;

    public ThemeHolder(WindowInsets insets) {
        this.theme = new Impl(insets);
    }

    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        /** The insets of the types in typeMask (WindowInsetsCompat.Type bits, the same as WindowInsets.Type's). */
        public Padding getAttrs(int typeMask) {
            android.graphics.Insets value = insets.getInsets(typeMask);
            return new Padding(value.left, value.top, value.right, value.bottom);
        }
    }
}
