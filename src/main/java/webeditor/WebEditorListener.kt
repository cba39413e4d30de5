// What a screen using the shared web editor is told: the page is ready, its code changed, or it failed to load.
package webeditor

interface WebEditorListener {
    fun onWebReady()

    fun onCodeChanged(code: String)

    fun onWebLoadFailed()
}
