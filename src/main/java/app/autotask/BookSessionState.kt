// The reading session as seen from screens that change how its text is shown (highlight rules):
// refresh lays the open chapter out again.
package app.autotask

object BookSessionState {

    /** Shows the open chapter again at the reading position, so changed rules take effect. */
    @JvmStatic
    fun refresh() {
        BookSession.loadContent(BookSession.INSTANCE, false, 0)
    }
}
