// The read-aloud player as its seek request sees it (MultiCaseLambda 1): go to the page and position, playing or not.
package app.export

interface PlaybackController {
    fun seekTo(pageIndex: Int, startPos: Int, play: Boolean)
}
