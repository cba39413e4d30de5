// The login form of a book source as the form builder (app/legado/tasks/LoginCoroutine.buildLoginUi)
// fills it; login/SourceLoginDialog is the form.
package loginui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.materialswitch.MaterialSwitch
import databinding.ItemLoginFieldBinding
import io.legado.app.data.entities.rule.RowStyle
import io.legado.app.ui.login.SourceCallbackJsExtensions
import io.legado.app.ui.widget.anima.RotateLoading

/**
 * One row of a source's loginUi: a "text", "password", "select" (one of [options]), "toggle",
 * "button" or "label"; [key] names its value (the row's name unless it gives one), [action] what a
 * button or toggle runs, [value] its preset value.
 */
class LoginRow(
    val name: String,
    val type: String,
    val key: String?,
    val value: String?,
    val action: String?,
    val options: List<String>?,
    private val style: RowStyle,
) {
    fun style(): RowStyle = style
}

/** The form's views: [root] holds the spinner [loading] and the rows' [container]. */
class LoginPanelViews(val root: ViewGroup, val container: ViewGroup, val loading: RotateLoading)

interface LoginPanel {
    /** A button's label view by its action. */
    val actionViews: MutableMap<String, TextView>

    /** The switches that run an action. */
    val actionToggles: MutableList<MaterialSwitch>

    /** A switch by its row's key. */
    val toggleViews: MutableMap<String, MaterialSwitch>

    /** A text, password or select field by its row's key. */
    val fieldBindings: MutableMap<String, ItemLoginFieldBinding>

    /** A button's label by its action. */
    val actionNames: MutableMap<String, String>

    /** Seconds left of a button's countdown, by its action. */
    val countdowns: MutableMap<String, Int>

    val binding: LoginPanelViews

    /** True until the form was built once. */
    var firstLoad: Boolean

    /** The values the form's fields and switches hold now, by key. */
    fun savedValues(): Map<String, String>

    /** The source's login rows and its stored login values; null when its loginUi can't be read. */
    fun loadLoginRows(jsExtensions: SourceCallbackJsExtensions): Pair<List<LoginRow>, Map<String, String>?>?

    fun inflater(): LayoutInflater

    /** Adds a text or password field for [row], filled with its value, else the saved or stored one. */
    fun addTextField(row: LoginRow, savedValues: Map<String, String>, tokenKv: Map<String, String>?, password: Boolean)

    /** Counts down [seconds] on the button of [action], which stays disabled until it ends. */
    fun startCountdown(seconds: Int, action: String)

    /** Runs the script [action] of a button or a switch. */
    fun runAction(action: String)
}
