package io.legado.app.ui.login

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.callback2.CallbackDispatcher
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BaseSource

/**
 * The screen on which the user logs in to the book source named by the extra "key" (with the extra
 * "type" httpTts, the read-aloud engine of that id): it shows the source's login form
 * (SourceLoginDialog) when the source has a login UI, else its login page in a web view
 * (CallbackDispatcher kind 24 chooses). Callers close it when the login has finished.
 */
class SourceLoginActivity : AppCompatActivity() {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var classInit: Int = 0
    }

    /** The source logged in to, or null when the key names none. */
    var source: BaseSource? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fl_fragment })
        val key = intent.getStringExtra("key")
        val source = (if (intent.getStringExtra("type") == "httpTts") key?.toLongOrNull()?.let { appDb.httpTtsDao.getTtsById(it) }
            else key?.let { appDb.bookSourceDao.getBookSource(it) }) ?: return finish()
        this.source = source
        intent.putExtra("loginUrl", source.loginUrl)
        CallbackDispatcher(this, 24).invoke(source)
    }
}
