// Stand-in for flexbox's FlexboxLayout.LayoutParams under the name the comment rows use (app.widget.ChipLayoutParams):
// a chip's size, as wide as its content or given, as tall as its size.
package app.widget;

import android.view.ViewGroup;

public class ChipLayoutParams extends ViewGroup.MarginLayoutParams {
    /** A chip size.width wide (-2: as wide as its content) and wrap_content high, or size square for a positive size. */
    public ChipLayoutParams(int size) {
        super(size, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
