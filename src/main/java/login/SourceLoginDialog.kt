// The login form of a book source whose login UI is described by its loginUi (shown as a dialog over
// the login screen): its rows (a JSON array, or an object with "rows", of {name, type, ...}: text,
// password, select, toggle, button or label) are built by the form builder
// (app/legado/tasks/LoginCoroutine.buildLoginUi), filled with the values of the last login, and the
// login button. Submitting with every field empty logs out (app/explore/SourceTaskCoroutine.submitLogin).
package login

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.i_2
import androidx.lifecycle.lifecycleScope
import app.cronet.coroutine.MultiTaskCoroutine
import app.explore.SourceTaskCoroutine
import app.login.LoginUiState
import app.legado.tasks.LoginCoroutine
import com.google.android.material.materialswitch.MaterialSwitch
import com.moread.reader.R
import databinding.ItemLoginFieldBinding
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.HttpTTS
import io.legado.app.data.entities.rule.RowStyle
import io.legado.app.ui.login.SourceCallbackJsExtensions
import io.legado.app.ui.login.SourceLoginActivity
import io.legado.app.ui.widget.anima.RotateLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loginui.LoginPanel
import loginui.LoginPanelViews
import loginui.LoginRow
import org.json.JSONArray
import org.json.JSONObject

/**
 * This class adds only to fieldBindings (in addTextField) and countdowns (in startCountdown).
 * actionViews, actionNames and toggleViews are only read here.
 */
class SourceLoginDialog : i_2(), LoginPanel {

    override val actionViews = HashMap<String, TextView>()
    override val actionToggles = ArrayList<MaterialSwitch>()
    override val toggleViews = HashMap<String, MaterialSwitch>()
    /**
     * Being a LinkedHashMap, it keeps fields in the order they were added, so savedValues and
     * submit walk them in row order.
     */
    override val fieldBindings = LinkedHashMap<String, ItemLoginFieldBinding>()
    override val actionNames = HashMap<String, String>()
    override val countdowns = HashMap<String, Int>()
    override lateinit var binding: LoginPanelViews
    override var firstLoad = true

    /** The script helpers the login scripts get as `java`. */
    private val jsExtensions = object : SourceCallbackJsExtensions {}

    /** The text fields by row key. */
    val fields: Map<String, EditText> get() = fieldBindings.mapValues { it.value.editText }
    /**
     * This is set in onCreateView before the build is launched. Reading it earlier throws, since
     * it is lateinit.
     */
    lateinit var loginButton: Button

    /**
     * Builds the frame at once (title, spinner, row container, login button) and returns it. The
     * rows themselves are added later, by buildLoginUi in the launched coroutine.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val source = (activity as SourceLoginActivity).source
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The title is the book source's name, else the TTS's name. It stays empty when the source
        // is neither type.
        form.addView(TextView(context).apply { text = (source as? BookSource)?.bookSourceName ?: (source as? HttpTTS)?.name; textSize = 18f })
        val loading = RotateLoading(context)
        form.addView(loading)
        val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        form.addView(rows)
        // binding must be set before the build is launched, since LoginPanelViews is declared here
        // as the holder of the root, the row container and the spinner.
        binding = LoginPanelViews(form, rows, loading)
        loginButton = Button(context).apply { setText(R.string.login) }
        loginButton.setOnClickListener { submit() }
        form.addView(loginButton)
        lifecycleScope.launch {
            with(LoginCoroutine()) { buildLoginUi(this@SourceLoginDialog, jsExtensions) }
        }
        return form
    }

    override fun inflater(): LayoutInflater = layoutInflater

    /**
     * Fields are copied first and switches second, so a switch with the same key as a field
     * overwrites that field's text. Switch values are "true" or "false".
     */
    override fun savedValues(): Map<String, String> {
        val values = HashMap<String, String>()
        fieldBindings.forEach { (key, field) -> values[key] = field.editText.text.toString() }
        toggleViews.forEach { (key, switch) -> values[key] = switch.isChecked.toString() }
        return values
    }

    /**
     * Any exception while reading the rows, such as malformed JSON, turns the whole result into
     * null through runCatching. A missing host or source also gives null.
     */
    override fun loadLoginRows(jsExtensions: SourceCallbackJsExtensions): Pair<List<LoginRow>, Map<String, String>?>? {
        val source = (activity as? SourceLoginActivity)?.source ?: return null
        return runCatching {
            // A null loginUi becomes an empty string, which matches neither prefix and yields zero
            // rows.
            val ui = source.loginUi?.trim().orEmpty()
            val array = when {
                ui.startsWith("[") -> JSONArray(ui)
                // An object without a "rows" array also yields zero rows.
                ui.startsWith("{") -> JSONObject(ui).optJSONArray("rows") ?: JSONArray()
                else -> JSONArray()
            }
            // getJSONObject throws on an element that is not an object, which makes the whole
            // result null.
            val rows = (0 until array.length()).map { i ->
                val row = array.getJSONObject(i)
                val name = row.optString("name")
                val options = row.optJSONArray("options")?.let { o -> (0 until o.length()).map { o.getString(it) } }
                // For example, {"name":"User"} gives type "text", key "User", and null value,
                // action and options, with flexGrow 0. An empty "key" also falls back to the name.
                // has() separates an absent value (null) from "value":"", which stays "" and so
                // wins over saved values in addTextField.
                LoginRow(
                    name, row.optString("type", "text"), row.optString("key").ifEmpty { name },
                    if (row.has("value")) row.optString("value") else null,
                    if (row.has("action")) row.optString("action") else null, options,
                    RowStyle(row.optJSONObject("style")?.optDouble("layout_flexGrow", 0.0)?.toFloat() ?: 0f),
                )
            }
            // Stored login info that is not a JSON object throws, which nulls the result. Every
            // stored value is read back as a string.
            val stored = source.getLoginInfo()?.let { JSONObject(it) }
            rows to stored?.keys()?.asSequence()?.associateWith { stored.optString(it) }
        }.getOrNull()
    }

    /**
     * The field is shown before the key check, so a keyless row is visible but never read back.
     */
    override fun addTextField(row: LoginRow, savedValues: Map<String, String>, tokenKv: Map<String, String>?, password: Boolean) {
        val field = ItemLoginFieldBinding.bind(layoutInflater.inflate(R.layout.item_login_field, binding.root, false))
        binding.container.addView(field.root)
        field.inputLayout.hint = row.name
        if (password) field.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val key = row.key ?: return
        // Precedence runs preset, then current, then stored. With no preset, saved "bob" and
        // stored "alice", the field shows "bob".
        field.editText.setText(row.value ?: savedValues[key] ?: tokenKv?.get(key))
        // A later row with the same key replaces the earlier binding, so only the last field's
        // text is collected.
        fieldBindings[key] = field
    }

    override fun startCountdown(seconds: Int, action: String) {
        val view = actionViews[action] ?: return
        val name = actionNames[action] ?: view.text.toString()
        // The countdown runs on the view's lifecycle, so it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            view.isEnabled = false
            // With seconds 3 and label "Send", the button shows "Send (3)", "Send (2)", "Send (1)"
            // a second apart, then "Send" again. With 0 or less, it is re-enabled at once.
            for (left in seconds downTo 1) {
                countdowns[action] = left
                view.text = "$name ($left)"
                delay(1000)
            }
            countdowns.remove(action)
            view.text = name
            view.isEnabled = true
        }
    }

    /** The source's login script runs [action] on the form's values (MultiTaskCoroutine 4); a failure is logged. */
    override fun runAction(action: String) {
        val source = (activity as? SourceLoginActivity)?.source ?: return
        // The values are snapshotted as a JSON string on the calling thread before the work moves
        // to the IO dispatcher.
        val result = JSONObject(savedValues()).toString()
        lifecycleScope.launch(Dispatchers.IO) {
            MultiTaskCoroutine(4, this, action, result, LoginUiState(source, source.loginUi, null, null), jsExtensions).run()
        }
    }

    private fun submit() {
        val host = activity as SourceLoginActivity
        val source = host.source ?: return
        val loginData = HashMap<String, String>()
        // Unlike savedValues, empty fields are left out and switches count only when on, so an
        // untouched form gives an empty map.
        fieldBindings.forEach { (key, field) -> field.editText.text.toString().takeIf { it.isNotEmpty() }?.let { loginData[key] = it } }
        toggleViews.forEach { (key, switch) -> if (switch.isChecked) loginData[key] = "true" }
        // SourceTaskCoroutine.submitLogin: an empty form logs out, a failed
        // login is logged and shown as a toast.
        lifecycleScope.launch {
            with(SourceTaskCoroutine) { submitLogin(loginData, this@SourceLoginDialog, source, null, null, null) }
        }
    }

    /** Closes the form and the login screen under it. */
    fun closeDialog() {
        val host = activity
        X()
        // finish is skipped when no activity was attached.
        host?.finish()
    }
}
