package editor

/** The navigation bar height that an editor publishes instead of padding for it (0 while the keyboard is up). */
object NavInsetState {
    @JvmStatic
    var navigationBarHeight: Int = 0
        private set

    @JvmStatic
    fun update(height: Int) {
        navigationBarHeight = height
    }
}
