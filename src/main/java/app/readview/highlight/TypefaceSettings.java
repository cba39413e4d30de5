/*
 * Immutable holder for a bold flag, text size and Typeface; with no equals or hashCode overrides,
 * instances compare by identity.
 */
package app.readview.highlight;

import android.graphics.Typeface;

public final class TypefaceSettings {
    public final boolean bold;
    public final float textSize;
    public final Typeface typeface;

    public TypefaceSettings(boolean bold, float textSize, Typeface typeface) {
        this.bold = bold;
        this.textSize = textSize;
        this.typeface = typeface;
    }
}
