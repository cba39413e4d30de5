// The app's colour helpers for views: a colour resource read through a Context, and a tint laid on
// a drawable.
package app.parse

import android.content.Context
import android.graphics.drawable.Drawable

/** The colour of a colour resource, in this context's theme. */
fun Context.color(resId: Int): Int = getColor(resId)

/** Tints this drawable with one colour; mutate() keeps the tint off other users of the resource. */
fun Drawable.tint(color: Int) {
    mutate().setTint(color)
}
