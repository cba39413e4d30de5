// The insets overlay's fields under the names ActionDispatcher 17 reads: its callbacks (children), the system insets
// (background) and the stable insets (targetBackground).
package app.dispatch

import overlay.OverlayState

val OverlayState.callbacks: java.util.ArrayList<*> get() = children

var OverlayState.systemInsets: v4.b_2
    get() = background
    set(value) { background = value }

var OverlayState.stableInsets: v4.b_2
    get() = targetBackground
    set(value) { targetBackground = value }
