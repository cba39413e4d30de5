// The import dialogs a rule subscription opens for its type (RSS sources, replace rules): read the
// subscription's JSON (a list or one entry) from its URL, save the entries and say how many.
package editor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.elrovik.ReplaceRuleTypeToken1
import app.parse.GsonProvider
import com.google.gson.JsonParser
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.RssSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import uj.okHttpClient

abstract class RuleImportDialog(source: String, finishOnDismiss: Boolean) : DialogFragment() {
    init {
        arguments = Bundle().apply {
            putString("source", source)
            putBoolean("finishOnDismiss", finishOnDismiss)
        }
    }

    lateinit var msgView: TextView

    /** Saves the entries of [json] and gives their count. */
    abstract fun save(json: List<com.google.gson.JsonElement>): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).also { msgView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = arguments?.getString("source").orEmpty()
        lifecycleScope.launch {
            msgView.text = runCatching {
                withContext(Dispatchers.IO) {
                    val text = okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
                    val element = JsonParser.parseString(text)
                    getString(R.string.rule_import_done, save(if (element.isJsonArray) element.asJsonArray.toList() else listOf(element)))
                }
            }.getOrElse { it.localizedMessage ?: it.toString() }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val host = activity ?: return
        if (arguments?.getBoolean("finishOnDismiss") == true && !host.isChangingConfigurations) host.finish()
    }
}

/** The RSS-source import of a subscription of type 1. */
open class RuleSubWebEditor(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val sources = json.map { GsonProvider.gson.fromJson(it, RssSource::class.java) }
        appDb.rssSourceDao.insert(*sources.toTypedArray())
        return sources.size
    }
}

/** The replace-rule import of a subscription of type 2. */
open class LocalProvisionError(source: String, finishOnDismiss: Boolean) : RuleImportDialog(source, finishOnDismiss) {
    companion object {
        /** The dialog holds no delegated property. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf()
    }

    override fun save(json: List<com.google.gson.JsonElement>): Int {
        val rules = json.map { GsonProvider.gson.fromJson<ReplaceRule>(it, ReplaceRuleTypeToken1().type) }
        appDb.replaceRuleDao.insert(*rules.toTypedArray())
        return rules.size
    }
}
