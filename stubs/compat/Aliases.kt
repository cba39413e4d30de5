// androidx.core's WindowInsetsCompat and OnApplyWindowInsetsListener under the renamed names compat.WindowInsetsWrapper
// (the stand-in d5.k2_2) and compat.InsetsListener; the app's Context holder under compat.AppContextHolder.
package compat

typealias WindowInsetsWrapper = d5.k2_2
typealias AppContextHolder = app.context.AppContextHolder

interface InsetsListener {
    fun onApplyInsets(view: android.view.View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
