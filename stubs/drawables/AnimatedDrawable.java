// Stand-in for Glide's GifDrawable under the renamed name drawables.AnimatedDrawable: an animated drawable.
package drawables;

import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable {
}
