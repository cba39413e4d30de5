package base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of the app's view-binding activities: shows [binding]'s root as the content, then hands over
 * to [onActivityCreated]. The options menu goes through [onCompatCreateOptionsMenu] and
 * [onCompatOptionsItemSelected]; the home (up) item finishes the activity.
 */
abstract class BaseActivity() : AppCompatActivity(), app.base.HostContext {

    /** The decompiled callers' form: [defaultsMask] is the original's default-argument mask, every option at its default. */
    constructor(defaultsMask: Int) : this()

    abstract val binding: ViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    /** Shows the system bars in the theme's colours (screens that hide or tint them override this). */
    open fun updateSystemBars() {
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean = onCompatCreateOptionsMenu(menu)

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)
}
