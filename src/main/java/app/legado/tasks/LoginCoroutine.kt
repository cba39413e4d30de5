/*
 * Holds suspend helpers that run in coroutines. One runs a stored block against a leased
 * connection. Others delegate content fetching, re-parse an edited source and report back, and
 * turn table-change notifications into a flow. The largest rebuilds a login panel from rows loaded
 * off the main thread. The login builder must be called from the main thread, since it touches
 * views before and after its single IO switch.
 */
package app.legado.tasks

import android.app.Activity
import u8.a0_2
import u8.t_2
import u8.z_2
import android.content.Intent
import android.widget.TextView
import clicks.ActionClickListener
import com.google.android.material.materialswitch.MaterialSwitch
import com.moread.reader.R
import databinding.ItemLoginButtonBinding
import databinding.ItemLoginFieldBinding
import databinding.ToggleBinding
import dbutil.databaseContext
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookChapter
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourceContract
import io.legado.app.data.entities.rule.apply
import io.legado.app.ui.book.source.edit.JsSourceEditActivity
import io.legado.app.ui.login.SourceCallbackJsExtensions
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import loginui.LoginPanel
import selects.OptionClickListener
import storage.ConnectionHandle
import storage.TableChangeCollector
import storage.TableChangeTracker
import storagedriver.LeasedConnection
import toggles.ToggleCheckedListener
import utils.dpToPx
import app.utils.toastOnUi as toastMessage
import app.utils.toastOnUi
import webbook.ContentFetcher

/**
 * Works as a suspend function over a0_2; the other members are plain suspend helpers that do not
 * read the two fields.
 */
class LoginCoroutine : suspend (a0_2) -> Any? {
    /**
     * Null after the no-arg constructor, so invoke then fails on the non-null assertion; only the
     * three-argument constructor makes invoke usable.
     */
    private var block: ((Any?) -> Any?)? = null
    private var inTransaction = false

    /**
     * Leaves block null and inTransaction false, for callers that only use the helper methods.
     */
    constructor()

    /**
     * Room's performSuspending body (ExploreTask 0): [block] runs on the raw connection of the
     * connection that [db] lends, within a transaction when [inTransaction].
     */
    constructor(@Suppress("UNUSED_PARAMETER") db: t_2, block: (Any?) -> Any?, inTransaction: Boolean) {
        this.block = block
        this.inTransaction = inTransaction
    }

    /**
     * Both branches end in runOnConnection; in the transactional branch the lambda's argument, not
     * the outer connection, is cast to ConnectionHandle and handed on.
     */
    override suspend fun invoke(connection: a0_2): Any? =
        if (inTransaction) connection.d(z_2.DEFERRED) { runOnConnection(it as ConnectionHandle, block!!) }
        else runOnConnection(connection as ConnectionHandle, block!!)

    // Hands the raw connection behind the handle to the block.
    suspend fun runOnConnection(
        connection: ConnectionHandle,
        block: (Any?) -> Any?,
    ): Any? = block((connection as LeasedConnection).rawConnection())

    /**
     * Passes every argument straight through to ContentFetcher.getContent and returns its result
     * unchanged.
     */
    suspend fun loadBookSource(
        sourceKey: BookSourceContract,
        book: Book,
        chapter: BookChapter,
        jsKey: String,
        autoJsAsSearchUrl: Boolean,
    ) = ContentFetcher.getContent(sourceKey, book, chapter, jsKey, autoJsAsSearchUrl)

    suspend fun checkSource(
        editActivity: JsSourceEditActivity,
        error: String,
        qualityCheck: Boolean,
        onFixed: (BookSource) -> Unit,
    ) {
        // Parsing runs on the IO dispatcher, while the success and failure handlers run back on
        // the caller's context, where the activity's UI is touched.
        runCatching {
            withContext(Dispatchers.IO) {
                editActivity.parseSource(error)
            }
        }.onSuccess {
            if (qualityCheck) {
                editActivity.toastOnUi(R.string.success)
            }
            // Falls back to the submitted text when the parsed source has no mainJs, so savedJs is
            // never set to null here.
            val newError = it.mainJs ?: error
            // The editor is rewritten only when the parsed script differs, which leaves the user's
            // text untouched otherwise.
            if (newError != error) {
                editActivity.setEditorText(newError)
            }
            editActivity.savedJs = newError
            // The caller receives the parsed source's bookSourceUrl under the key "origin".
            val result = Intent().putExtra("origin", it.bookSourceUrl)
            editActivity.setResult(Activity.RESULT_OK, result)
            onFixed(it)
        }.onFailure {
            editActivity.toastMessage(it.localizedMessage, 0)
        }
    }

    suspend fun FlowCollector<Set<String>>.loadRules(
        fragment: TableChangeTracker,
        tableIds: IntArray,
        qualityCheck: Boolean,
        sourceKey: Array<String>,
    ) {
        val loggerContext = fragment.observedTables
        // Triggers are resynced only when addObserver returns true; on false, collection starts
        // straight away.
        if (loggerContext.addObserver(tableIds)) {
            val context = databaseContext(fragment.database)
            withContext(context) {
                fragment.syncTriggers()
            }
        }
        try {
            // Starts empty and is handed to the collector, which can keep state across versionFlow
            // emissions.
            val errors = Ref.ObjectRef<IntArray>()
            fragment.versionFlow.collect(
                TableChangeCollector(errors, qualityCheck, this, sourceKey, tableIds)
            )
        } finally {
            // Runs on normal completion, on error and on cancellation, so the observer for these
            // table ids never outlives the collection.
            loggerContext.removeObserver(tableIds)
        }
    }

    suspend fun CoroutineScope.buildLoginUi(fm: LoginPanel, jsExtensions: SourceCallbackJsExtensions) {
        val loginInfo = fm.actionViews
        val loginBtnMap = fm.actionToggles
        val loginNameViews = fm.toggleViews
        val loginItems = fm.fieldBindings
        val flexbox = fm.binding
        // The flag is read and cleared before the first suspension, so only the first call shows
        // and hides the loading indicator, even if a later call overlaps it.
        val firstLoad = fm.firstLoad
        fm.firstLoad = false
        if (firstLoad) {
            flexbox.loading.show()
        }
        // Taken before the views are cleared, so values typed into the old fields can seed the
        // rebuilt ones.
        val savedValues = fm.savedValues()
        val rows = withContext(Dispatchers.IO) {
            fm.loadLoginRows(jsExtensions)
        }
        // Stops here if the scope was cancelled during loading, so a stale result never replaces
        // the panel.
        ensureActive()
        if (firstLoad) {
            flexbox.loading.hide()
        }
        val rowList = rows?.first
        // Covers both a null result and a null row list; all registries are emptied so no stale
        // view stays reachable before the error label is shown.
        if (rowList == null) {
            flexbox.container.removeAllViews()
            loginItems.clear()
            loginNameViews.clear()
            loginBtnMap.clear()
            loginInfo.clear()
            val errorView =
                fm.inflater().inflate(R.layout.item_login_label, flexbox.root, false)
                    ?: throw NullPointerException("rootView")
            val textView = errorView as TextView
            flexbox.container.addView(textView)
            // Fixed error text telling the user that loginUi(state) must return an object with
            // rows and that the log holds details.
            textView.text = "登录UI加载失败:loginUi(state) 须返回 {rows:[...]},详情见日志"
            return
        }

        val tokenKv = rows.second
        flexbox.container.removeAllViews()
        loginItems.clear()
        loginNameViews.clear()
        loginBtnMap.clear()
        loginInfo.clear()

        // Filled only by button rows that have an action, mapping that action to the button's
        // name.
        val rowStates = fm.actionNames
        rowStates.clear()
        // Rows with any other type add nothing to the panel.
        rowList.forEach { row ->
            when (row.type) {
                "text" -> {
                    fm.addTextField(row, savedValues, tokenKv, false)
                }

                "password" -> {
                    fm.addTextField(row, savedValues, tokenKv, true)
                }

                "button" -> {
                    ItemLoginButtonBinding.inflate(fm.inflater(), flexbox.root).run {
                        flexbox.container.addView(root)
                        row.style().apply(root)
                        textView.text = row.name
                        val padding = 16f.dpToPx().toInt()
                        textView.setPadding(padding, padding, padding, padding)
                        // A button without an action stays visible but gets no registry entry and
                        // no click listener.
                        val action = row.action ?: return@forEach
                        loginInfo[action] = textView
                        rowStates[action] = row.name
                        root.setOnClickListener(ActionClickListener(4, fm, action, row))
                    }
                }

                "toggle" -> {
                    val inflate = fm.inflater().inflate(R.layout.item_login_toggle, flexbox.root, false)
                        ?: throw NullPointerException("rootView")
                    val switch = inflate as MaterialSwitch
                    val toggleBinding = ToggleBinding(switch, switch, 3)
                    flexbox.container.addView(switch)
                    switch.text = row.name
                    val key = row.key
                    // Precedence is row value, then saved value, then token value; a saved "false"
                    // therefore wins over a token "true".
                    val fromValue = row.value
                        ?: (if (key != null) savedValues[key] else null)
                        ?: (if (key != null) tokenKv?.get(key) else null)
                    // Only the exact string "true" checks the switch; "True", "1" or null leave it
                    // unchecked.
                    switch.isChecked = fromValue == "true"
                    if (key != null) {
                        loginNameViews[key] = switch
                    }
                    val action = row.action
                    if (action != null) {
                        loginBtnMap.add(switch)
                        switch.setOnCheckedChangeListener(
                            ToggleCheckedListener(fm, action, toggleBinding, 1)
                        )
                    }
                }

                "select" -> {
                    // A missing options list becomes empty, so the click listener always receives
                    // a list.
                    val options = row.options ?: emptyList()
                    ItemLoginFieldBinding.bind(
                        fm.inflater().inflate(R.layout.item_login_field, flexbox.root, false)
                    ).let {
                        val textInputLayout = it.inputLayout
                        val editText = it.editText
                        flexbox.container.addView(it.root)
                        textInputLayout.hint = row.name
                        // The field cannot be typed into; its value changes only through the
                        // option listener.
                        editText.isFocusable = false
                        editText.isCursorVisible = false
                        editText.keyListener = null
                        val key = row.key
                        if (key != null) {
                            // Hint animation is off while the text is set, so the hint moves to
                            // its raised spot without animating, and is turned back on after.
                            textInputLayout.isHintAnimationEnabled = false
                            val current =
                                row.value ?: savedValues[key] ?: tokenKv?.get(key)
                            editText.setText(current)
                            textInputLayout.isHintAnimationEnabled = true
                            loginItems[key] = it
                        }
                        editText.setOnClickListener(OptionClickListener(fm, row, options, it, 3))
                    }
                }

                "label" -> {
                    val inflate = fm.inflater().inflate(R.layout.item_login_label, flexbox.root, false)
                        ?: throw NullPointerException("rootView")
                    val textView = inflate as TextView
                    flexbox.container.addView(textView)
                    textView.text = row.name
                }
            }
        }
        // Only positive counts restart; for example, an entry of 30 calls startCountdown(30, key),
        // while 0 or below is skipped.
        for ((key, value) in fm.countdowns) {
            if (value.toInt() > 0) {
                fm.startCountdown(value.toInt(), key)
            }
        }
    }
}
