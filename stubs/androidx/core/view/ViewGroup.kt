// Stand-in for androidx.core-ktx's ViewGroup extensions (androidx.core.view.ViewGroupKt): forEach.
@file:JvmName("ViewGroupKt")

package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** Runs action on each child view, in index order. */
inline fun ViewGroup.forEach(action: (view: View) -> Unit) {
    for (index in 0 until childCount) {
        action(getChildAt(index))
    }
}
