// The shared web code editor: one WebView, kept across screens, that loads the editor page
// (assets/web/editor/index.html) and is attached to the screen that edits code.
package webeditor

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

object WebEditor {
    private const val PAGE_URL = "file:///android_asset/web/editor/index.html"

    private val mainHandler = Handler(Looper.getMainLooper())
    private var webView: WebView? = null
    private var listener: WebEditorListener? = null
    private var activeId: Int = -1
    private var loadFailed = false

    /** The page has loaded (and has not failed since). */
    @Volatile
    @JvmStatic
    var ready: Boolean = false
        private set

    /** The editor is between a screen's attach and its activate, so its content is not settled. */
    @Volatile
    @JvmStatic
    var busy: Boolean = false
        private set

    /** The session whose code the page holds, or null when no session has claimed it. */
    @Volatile
    @JvmStatic
    var currentSessionKey: String? = null

    /**
     * Moves the shared WebView into [container] and reports to [l]; false when no WebView can be made
     * here (no WebView provider), in which case the caller uses its own editor.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun attach(container: ViewGroup, l: WebEditorListener): Boolean {
        val view = webView ?: runCatching {
            WebView(container.context.applicationContext).also { created ->
                created.settings.javaScriptEnabled = true
                created.settings.domStorageEnabled = true
                created.addJavascriptInterface(Bridge, "AndroidEditor")
                created.webViewClient = Client
                webView = created
            }
        }.getOrNull() ?: return false
        (view.parent as? ViewGroup)?.removeView(view)
        listener = l
        busy = true
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (ready) {
            mainHandler.post { if (listener === l) l.onWebReady() }
        } else {
            loadFailed = false
            view.loadUrl(PAGE_URL)
        }
        return true
    }

    /** Runs [block] with the WebView on the main thread; nothing when none was made. */
    @JvmStatic
    fun post(block: (WebView) -> Unit) {
        val view = webView ?: return
        mainHandler.post { block(view) }
    }

    /** Readies the page for a new screen: the page's editor is cleared of its undo history and focus. */
    @JvmStatic
    fun prepare() {
        post { it.evaluateJavascript("window.prepareEditor && window.prepareEditor();", null) }
    }

    /** Marks the screen [id] as the one the editor now works for; the editor is no longer busy. */
    @JvmStatic
    fun activate(id: Int) {
        activeId = id
        busy = false
    }

    private object Client : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String?) {
            if (loadFailed) return
            ready = true
            listener?.onWebReady()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) {
                loadFailed = true
                ready = false
                listener?.onWebLoadFailed()
            }
        }
    }

    /** Called by the page when its text changes. */
    private object Bridge {
        @JavascriptInterface
        fun onCodeChanged(code: String) {
            mainHandler.post { listener?.onCodeChanged(code) }
        }
    }
}
