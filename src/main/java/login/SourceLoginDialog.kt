// The login form of a book source whose login UI is described by its loginUi (shown as a dialog over
// the login screen): a field per row of the loginUi (a JSON array, or an object with "rows", of
// {name, type}: text, password or label), filled with the values of the last login, and the login
// button. Submitting with every field empty logs out.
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
import android.widget.Toast
import androidx.fragment.app.i_2
import androidx.lifecycle.lifecycleScope
import com.moread.reader.R
import io.legado.app.ui.login.SourceLoginActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import sourcelogin.submitLoginForm

class SourceLoginDialog : i_2() {

    /** The fields by row name. */
    val fields = LinkedHashMap<String, EditText>()
    lateinit var msgView: TextView
    lateinit var loginButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val source = (activity as SourceLoginActivity).source
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        form.addView(TextView(context).apply { text = source?.bookSourceName; textSize = 18f })
        val saved = source?.getLoginInfo()?.let { JSONObject(it) }
        val ui = source?.loginUi?.trim().orEmpty()
        val rows = when {
            ui.startsWith("[") -> JSONArray(ui)
            ui.startsWith("{") -> JSONObject(ui).optJSONArray("rows") ?: JSONArray()
            else -> JSONArray()
        }
        for (i in 0 until rows.length()) {
            val row = rows.getJSONObject(i)
            val name = row.optString("name")
            when (row.optString("type", "text")) {
                "label" -> form.addView(TextView(context).apply { text = name })
                "text", "password" -> {
                    val edit = EditText(context).apply {
                        hint = name
                        if (row.optString("type") == "password") {
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }
                        setText(saved?.optString(name).orEmpty())
                    }
                    fields[name] = edit
                    form.addView(edit)
                }
            }
        }
        loginButton = Button(context).apply { setText(R.string.login) }
        loginButton.setOnClickListener { submit() }
        form.addView(loginButton)
        msgView = TextView(context).also { form.addView(it) }
        return form
    }

    private fun submit() {
        val host = activity as SourceLoginActivity
        val source = host.source ?: return
        val loginData = HashMap<String, String>()
        fields.forEach { (name, edit) -> edit.text.toString().takeIf { it.isNotEmpty() }?.let { loginData[name] = it } }
        lifecycleScope.launch {
            // An empty form logs out.
            if (loginData.isEmpty()) {
                withContext(Dispatchers.IO) { source.removeLoginInfo() }
                closeDialog()
                return@launch
            }
            try {
                withContext(Dispatchers.IO) { submitLoginForm(source, loginData) }
                Toast.makeText(host, R.string.success, Toast.LENGTH_SHORT).show()
                closeDialog()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                msgView.text = getString(R.string.login_error, e.localizedMessage)
            }
        }
    }

    /** Closes the form and the login screen under it. */
    fun closeDialog() {
        val host = activity
        X()
        host?.finish()
    }
}
