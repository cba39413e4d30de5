/*
 * Edits a book source's mainJs script in a shared web-based editor, falling back to a native code
 * view when the web view can't be attached or its page fails before loading. The script is read
 * from the database on IO, queued in pendingCode, and pushed once an editor can take it. savedCode
 * holds the last saved text, so finish can warn about unsaved edits. Menu actions read the current
 * text through runWithCode, which asks the web page asynchronously when the page holds the code,
 * and they save through saveSource, which stamps the script with updateSourceScript. A session key
 * kept across recreation lets a web editor that already holds this session's code skip the
 * re-push.
 */
package io.legado.app.ui.book.source.edit

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import codeview.CodeViewSetup
import com.moread.reader.R
import databinding.ActivityJsSourceEditBinding
import app.dialog.AlertBuilder
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.login.SourceLoginActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONTokener
import patterns.JsPatterns
import utils.applyInsets
import utils.getClipText
import app.utils.gone
import utils.showHelp
import app.utils.visible
import webeditor.WebEditor
import webeditor.WebEditorListener

class JsSourceEditActivity : BaseActivity(), WebEditorListener {

    override val binding: ActivityJsSourceEditBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityJsSourceEditBinding.inflate(layoutInflater)
    }
    /** Whether the content pads for the navigation bar itself, else its height is published. */
    var padsNavigationBar: Boolean = true
    /** The navigation bar height published when the content does not pad for it. */
    var navigationBarHeight: Int = 0
    /**
     * Null when the extra is missing or blank; in that case saveSource does nothing, so save,
     * debug and login have no effect.
     */
    private var sourceUrl: String? = null
    private var webViewAttached = false
    private var pageLoaded = false
    /**
     * True once the web page holds the code; from then on runWithCode must ask the page instead of
     * reading local fields.
     */
    private var webHasCode = false
    /**
     * True once the native code view has replaced the web editor; from then on the web view is not
     * used again.
     */
    private var editorReady = false
    private var pendingCode: String? = null
    /**
     * Stops a second finish from starting another read while one is still waiting for its result.
     */
    private var finishing = false
    private var webViewId: Int = 0
    private var savedCode: String = ""
    private var sessionKey: String = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Restoring the key after recreation lets pushPendingCode see that the web editor already
        // has this session's code.
        sessionKey = savedInstanceState?.getString("editorSessionKey")
            ?: "js:${UUID.randomUUID()}"

        // Pads only for the keyboard, so the editor stays above the IME.
        binding.contentView.applyInsets { insets ->
            binding.contentView.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        }

        val urlExtra = intent.getStringExtra("sourceUrl")
        sourceUrl = urlExtra.takeUnless { it.isNullOrBlank() }

        webViewAttached = WebEditor.attach(binding.webContainer, this)
        if (!webViewAttached) {
            showEditor()
        }

        lifecycleScope.launch {
            val code = withContext(Dispatchers.IO) {
                urlExtra?.let { appDb.bookSourceDao.getBookSource(it)?.mainJs }
            } ?: ""
            savedCode = code
            // Whether or not a push follows, the loaded text (empty for a missing source) becomes
            // the baseline that finish compares against.
            if (pendingCode == null) {
                pendingCode = code
                pushPendingCode()
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.js_source_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save shows a toast and sets RESULT_OK. Debug and login save quietly and then open
            // their screen for sourceUrl; if the source is gone, none of these callbacks runs.
            R.id.menu_save -> runWithCode { code ->
                saveSource(code, true) { setResult(RESULT_OK) }
            }
            R.id.menu_debug_source -> runWithCode { code ->
                saveSource(code, false) {
                    startActivity(
                        Intent(this, BookSourceDebugActivity::class.java).putExtra("key", sourceUrl)
                    )
                }
            }
            R.id.menu_login -> runWithCode { code ->
                saveSource(code, false) {
                    startActivity(
                        Intent(this, SourceLoginActivity::class.java)
                            .putExtra("type", "bookSource")
                            .putExtra("key", sourceUrl)
                    )
                }
            }
            R.id.menu_copy_source -> runWithCode { code ->
                getSystemService(ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(null, code))
            }
            // Paste skips runWithCode and replaces the editor content with the clipboard text.
            R.id.menu_paste_source -> getClipText()?.let { setCodeText(it) }
            R.id.menu_share_js -> runWithCode { code ->
                val shareIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, code)
                startActivity(Intent.createChooser(shareIntent, null))
            }
            R.id.menu_help -> showHelp("jsHelp", this)
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /** The code as saved last (savedCode), as app/legado/tasks/LoginCoroutine.checkSource names it. */
    var savedJs: String
        get() = savedCode
        set(value) {
            savedCode = value
        }

    /**
     * Saves [code] as the source's mainJs (its script stamped by updateSourceScript) and gives the
     * saved source; fails when the source is gone. Runs off the main thread (LoginCoroutine.checkSource).
     */
    fun parseSource(code: String): BookSource {
        // Throws instead of returning, unlike saveSource, so its caller sees the failure.
        val url = sourceUrl ?: throw IllegalStateException("No book source is edited")
        val source = appDb.bookSourceDao.getBookSource(url) ?: throw IllegalStateException("The book source $url no longer exists")
        source.mainJs = code
        updateSourceScript(source)
        appDb.bookSourceDao.insert(source)
        return source
    }

    /** Shows [code] in the editor. */
    fun setEditorText(code: String) = setCodeText(code)

    private fun saveSource(code: String, showToast: Boolean, onSaved: () -> Unit) {
        // With no URL nothing is saved and onSaved is never called.
        val url = sourceUrl ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // A missing source yields false, so savedCode stays unchanged and no toast or
                // callback follows.
                val source = appDb.bookSourceDao.getBookSource(url) ?: return@withContext false
                source.mainJs = code
                updateSourceScript(source)
                appDb.bookSourceDao.insert(source)
                true
            }
            if (saved) {
                savedCode = code
                if (showToast) {
                    Toast.makeText(this@JsSourceEditActivity, R.string.success, Toast.LENGTH_SHORT).show()
                }
                onSaved()
            }
        }
    }

    private fun pushPendingCode() {
        val code = pendingCode ?: return
        // The native view takes the text directly, with no asynchronous step.
        if (editorReady) {
            pendingCode = null
            binding.codeView.setText(code)
            hideLoading()
            return
        }
        // Before the page loads the code stays queued; onWebReady calls this again.
        if (pageLoaded) {
            val key = sessionKey
            // The web editor is idle and already bound to this session, as after recreation, so
            // pushing again would overwrite the text the user is editing there.
            if (key != null && WebEditor.ready && !WebEditor.busy && WebEditor.currentSessionKey == key) {
                pendingCode = null
                webHasCode = true
                hideLoading()
                return
            }
            // NO_WRAP Base64 turns quotes and newlines into plain characters, so any script fits
            // inside the single-quoted JS literal.
            val encoded = Base64.encodeToString(
                code.toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP
            )
            val js =
                "window.setCodeFromAndroid && window.setCodeFromAndroid('$encoded');"
            WebEditor.post { webView ->
                webView.evaluateJavascript(js) {
                    // The queue is cleared and webHasCode set only after the page has run the
                    // call.
                    pendingCode = null
                    webHasCode = true
                    hideLoading()
                }
            }
        }
    }

    private fun showEditor() {
        // Runs at most once; later calls return at once.
        if (editorReady) return
        editorReady = true
        if (webViewAttached) {
            WebEditor.post { webView -> binding.webContainer.removeView(webView) }
            webViewAttached = false
        }
        binding.webContainer.gone()
        CodeViewSetup.configure(binding.codeView)
        binding.codeView.visible()
        ViewCompat.requestApplyInsets(binding.contentView)
        // Whatever is still queued goes into the native view.
        pushPendingCode()
    }

    private fun hideLoading() {
        binding.loadingView.gone()
        binding.webContainer.alpha = 1f
    }

    private fun setCodeText(code: String) {
        if (editorReady) {
            binding.codeView.setText(code)
            return
        }
        // Unlike pushPendingCode, this leaves pendingCode and webHasCode alone and does not wait
        // for the result.
        val b64 = Base64.encodeToString(code.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val js = "window.setCodeFromAndroid && window.setCodeFromAndroid('$b64');"
        WebEditor.post { webView -> webView.evaluateJavascript(js, null) }
    }

    private fun runWithCode(callback: (String) -> Unit) {
        if (editorReady) {
            callback(binding.codeView.text.toString())
            return
        }
        // While the page does not yet hold the code, the queued text, or else the saved text,
        // stands for the current content.
        if (webHasCode.not()) {
            callback(pendingCode ?: savedCode)
            return
        }
        val js = "window.__getCode && window.__getCode();"
        WebEditor.post { webView ->
            webView.evaluateJavascript(js) { result ->
                callback(runCatching { JSONTokener(result).nextValue() as? String }.getOrNull() ?: savedCode)
            }
        }
    }

    override fun finish() {
        if (finishing) return
        // Reset inside the callback, so finish can run again after the dialog.
        finishing = true
        runWithCode { code ->
            finishing = false
            // Unchanged text closes at once. Otherwise "no" closes and discards the edits, and
            // "yes" has no action, so the screen stays open.
            if (code == savedCode) {
                super.finish()
            } else {
                val builder = AlertBuilder(this)
                builder.setTitle(R.string.exit)
                builder.setMessage(R.string.exit_no_save)
                builder.positiveButton(R.string.yes)
                builder.negativeButton(R.string.no) { super.finish() }
                builder.show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("editorSessionKey", sessionKey)
    }

    override fun onDestroy() {
        // The shared web view is taken out of this container through WebEditor.post.
        if (webViewAttached) {
            WebEditor.post { webView -> binding.webContainer.removeView(webView) }
        }
        super.onDestroy()
    }

    override fun onWebReady() {
        // Ignores callbacks that arrive after the activity has been destroyed.
        if (isDestroyed) return
        pageLoaded = true
        // prepare and activate run before the push, so the pending code reaches an active editor.
        WebEditor.prepare()
        WebEditor.activate(webViewId)
        pushPendingCode()
    }

    override fun onCodeChanged(code: String) {
    }

    override fun onWebLoadFailed() {
        if (isDestroyed) return
        // A failure after the page has loaded is ignored; only a failure before then switches to
        // the native editor.
        if (pageLoaded) return
        showEditor()
    }

    companion object {

        /**
         * Sets the source's update time to now and replaces the first LOGINMENU match
         * in mainJs with its first group followed by that time.
         */
        @JvmStatic
        fun updateSourceScript(source: BookSource) {
            // The same timestamp goes into lastUpdateTime and into the script.
            val lastUpdateTime = System.currentTimeMillis()
            source.lastUpdateTime = lastUpdateTime

            val codeString: String = source.mainJs ?: ""
            // Only the first match is rewritten, into its group 1 followed by the time; for
            // example, a group 1 of "v=" at time 123 gives "v=123".
            val finalCodeResult = JsPatterns.LOGINMENU.find(codeString)?.let { match ->
                val loginMenuValue = "" + match.groupValues[1] + lastUpdateTime
                codeString.replaceRange(match.range, loginMenuValue)
            }

            // With no match, mainJs is left exactly as it was.
            if (finalCodeResult != null) {
                source.mainJs = finalCodeResult
            }
        }

    }

}
