package io.legado.app.ui.book.source.edit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.BindingViewHolder
import app.core.ActionLambda
import app.keyconfig.KeyMenuPopup
import app.parse.GsonProvider
import app.utils.toastOnUi
import base.BaseActivity
import binding.ViewHolder
import com.google.gson.JsonObject
import com.moread.reader.R
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.rule.BookInfoRule
import io.legado.app.data.entities.rule.ContentRule
import io.legado.app.data.entities.rule.ExploreRule
import io.legado.app.data.entities.rule.SearchRule
import io.legado.app.data.entities.rule.TocRule
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.login.SourceLoginActivity
import io.legado.app.ui.widget.FieldNavBar
import java.lang.reflect.Modifier
import reader.ui.ReaderSetupCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The book-source editor: the source whose url came as the extra "sourceUrl" (or a new one), one
 * row per field (the source's own, then each rule's), the field nav bar over them. Saving stores the
 * source (under a changed url, the old one goes) and returns its url as "origin"; the menu also saves
 * before debugging it, editing its JS or logging in.
 */
class BookSourceEditActivity : BaseActivity() {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var stateFlags: Int = 0

        /** The source's own fields shown, in order. */
        private val sourceKeys = listOf(
            "bookSourceUrl", "bookSourceName", "bookSourceGroup", "bookSourceComment", "loginUrl",
            "loginUi", "loginCheckJs", "coverDecodeJs", "bookUrlPattern", "header", "variableComment",
            "concurrentRate", "jsLib", "searchUrl", "exploreUrl",
        )

        /** Each rule of the source, with the class whose text fields are its rows. */
        private val ruleKeys = listOf(
            "ruleSearch" to SearchRule::class.java, "ruleExplore" to ExploreRule::class.java,
            "ruleBookInfo" to BookInfoRule::class.java, "ruleToc" to TocRule::class.java,
            "ruleContent" to ContentRule::class.java,
        )
    }

    /** One row: the field's key ("name" or "rule.name") and its text. */
    class EditField(val key: String, var value: String)

    /** The source the form edits. */
    var source: BookSource = BookSource()

    /** The url the source was stored under when the screen opened, empty for a new one. */
    private var originUrl = ""

    val fields = ArrayList<EditField>()

    /** The assist-key bar; its keyboardHeight follows the soft keyboard. */
    val keyboardTool: Lazy<keyboard.KeyboardTool> = lazy { keyboard.KeyboardTool() }

    override val binding: ViewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val root = LayoutInflater.from(this).inflate(R.layout.activity_book_source_edit, null)
        ViewBinding { root }
    }

    private val recyclerView: RecyclerView get() = binding.root.requireViewById(R.id.recycler_view)
    private val navBar: FieldNavBar get() = binding.root.requireViewById(R.id.field_nav_bar)

    private val adapter = object : RecyclerView.Adapter<BindingViewHolder>() {
        override fun getItemCount() = fields.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_source_edit, parent, false)
            val holder = BindingViewHolder(ViewHolder { row })
            row.requireViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    fields.getOrNull(holder.layoutPosition)?.value = s?.toString().orEmpty()
                }
            })
            return holder
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            val field = fields[position]
            holder.itemView.requireViewById<TextView>(R.id.tv_label).text = field.key
            holder.itemView.requireViewById<EditText>(R.id.edit_text).setText(field.value)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        intent.getStringExtra("sourceUrl")?.let { url ->
            appDb.bookSourceDao.getBookSource(url)?.let {
                source = it
                originUrl = url
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        navBar.bindRecyclerView(recyclerView)
        refreshFields()
    }

    /** Gives the source a new name, and shows it in the form. */
    fun applyName(name: String) {
        source.bookSourceName = name
        val index = fields.indexOfFirst { it.key == "bookSourceName" }
        if (index >= 0) {
            fields[index].value = name
            adapter.notifyItemChanged(index)
        } else refreshFields()
    }

    /** Shows the source's fields in the form, with a nav label for each. */
    fun refreshFields() {
        val json = GsonProvider.gson.toJsonTree(source).asJsonObject
        fields.clear()
        sourceKeys.forEach { key -> fields.add(EditField(key, json.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())) }
        ruleKeys.forEach { (rule, cls) ->
            val ruleJson = json.getAsJsonObject(rule)
            cls.declaredFields.filter { it.type == String::class.java && !Modifier.isStatic(it.modifiers) }.forEach {
                fields.add(EditField("$rule.${it.name}", ruleJson?.get(it.name)?.takeIf { v -> v.isJsonPrimitive }?.asString.orEmpty()))
            }
        }
        adapter.notifyDataSetChanged()
        navBar.setLabels(fields.map { it.key })
        for (i in 0 until navBar.labelContainer.childCount) {
            navBar.labelContainer.getChildAt(i).setOnClickListener {
                navBar.selectItem(i)
                navBar.syncHandler?.invoke(i)
            }
        }
    }

    /** The source the form describes now, or null (with a message) when it lacks a name or url. */
    private fun formSource(): BookSource? {
        val json = GsonProvider.gson.toJsonTree(source).asJsonObject
        fields.forEach { field ->
            val parts = field.key.split('.')
            val target = if (parts.size == 1) json else json.getAsJsonObject(parts[0]) ?: JsonObject().also { json.add(parts[0], it) }
            if (field.value.isEmpty()) target.remove(parts.last()) else target.addProperty(parts.last(), field.value)
        }
        val edited = GsonProvider.gson.fromJson(json, BookSource::class.java)
        @Suppress("SENSELESS_COMPARISON")
        if (edited.bookSourceUrl == null || edited.bookSourceName == null || edited.bookSourceUrl.isBlank() || edited.bookSourceName.isBlank()) {
            toastOnUi(R.string.source_name_url_required)
            return null
        }
        return edited
    }

    /** Stores the form's source, then hands it to [onSaved] (through ActionLambda kind 20, which returns its url as "origin"). */
    private fun save(onSaved: (BookSource) -> Unit) {
        val edited = formSource() ?: return
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (originUrl.isNotEmpty() && originUrl != edited.bookSourceUrl) appDb.bookSourceDao.delete(originUrl)
                appDb.bookSourceDao.insert(edited)
            }
            source = edited
            originUrl = edited.bookSourceUrl
            ActionLambda(20, this@BookSourceEditActivity, { saved: Any? -> onSaved(saved as BookSource) }).invoke(edited)
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.source_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> save { finish() }
            R.id.menu_debug_source -> save {
                startActivity(Intent(this, BookSourceDebugActivity::class.java).putExtra("key", it.bookSourceUrl))
            }
            R.id.menu_edit_js -> save {
                startActivity(Intent(this, JsSourceEditActivity::class.java).putExtra("sourceUrl", it.bookSourceUrl))
            }
            R.id.menu_login -> save {
                startActivity(Intent(this, SourceLoginActivity::class.java).putExtra("type", "bookSource").putExtra("key", it.bookSourceUrl))
            }
            R.id.menu_keyboard_assists -> showAssistKeys()
        }
        return super.onCompatOptionsItemSelected(item)
    }

    /** The assist-key popup: a key's value goes into the focused field at its cursor. */
    private fun showAssistKeys() {
        var popup: KeyMenuPopup? = null
        popup = KeyMenuPopup(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }) { key ->
            val value = popup?.valueOf(key)
            val edit = binding.root.findFocus() as? EditText
            if (value != null && edit != null) edit.text.replace(minOf(edit.selectionStart, edit.selectionEnd).coerceAtLeast(0), maxOf(edit.selectionStart, edit.selectionEnd).coerceAtLeast(0), value)
            popup?.dismiss()
        }
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isFocusable = false
        val feed = lifecycleScope.launch { ReaderSetupCoroutine(3, popup).run() }
        popup.setOnDismissListener { feed.cancel() }
        popup.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.END, 0, 0)
    }
}
