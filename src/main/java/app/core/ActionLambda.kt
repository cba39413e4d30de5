/*
 * Packs many unrelated callbacks into one function type and picks one by an integer kind: database
 * writes run on a given connection, dialog button handlers, list switch toggles, script binding
 * setup, HTTP push URL rewriting, content-type lookup, canvas drawing and search-result streaming.
 * Each instance captures a kind plus two values, receiver and argument, and invoke casts them and
 * its single call argument to the types the chosen branch needs. Several database branches queue
 * further work through DbUtils.performBlocking, and branch 6 builds a kind-7 instance of this
 * class to do its insert. Pairing a kind with values of the wrong types is not caught when the
 * instance is built; it fails with a ClassCastException when invoked.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.moread.reader.R
import com.raldabex.ScriptBindings
import io.ktor.http.Parameters
import io.ktor.http.defaultForFilePath
import io.ktor.http.encodedPath
import io.ktor.server.http.content.StaticContentConfig
import io.ktor.server.response.ResponsePushBuilder
import io.legado.app.data.entities.Book
import io.legado.app.data.entities.BookHighlight
import io.legado.app.data.entities.BookSource
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.Cache
import io.legado.app.data.entities.Cookie
import io.legado.app.data.entities.ExploreContainer
import io.legado.app.data.entities.ReadRecord
import io.legado.app.data.entities.ReplaceRule
import io.legado.app.data.entities.RssReadRecord
import io.legado.app.data.entities.RssStar
import io.legado.app.data.entities.SearchBook
import io.legado.app.data.entities.TxtTocRule
import io.legado.app.ui.autoTask.AutoTaskActivity
import io.legado.app.ui.book.audio.AudioPlayActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.book.source.edit.JsSourceEditActivity
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.toc.TocActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.widget.text.AutoCompleteTextView
import coroutines.android.HandlerContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import java.io.InputStream
import app.adapter.BindingViewHolder
import app.dialog.AlertBuilder
import app.autotask.BookSession
import app.autotask.model.AutoTaskAction
import app.replace.ReplaceRuleAdapter as MultiLambda
import app.changesource.SourceHolder
import app.changesource.SourceLambda
import app.core.HighlightSession as ChapterHolder
import app.cron.CronUpdateTask
import io.legado.app.data.AppDatabase as AppDb
import app.db.DbUtils
import app.dialog.CoroutineUtils
import app.error.Failures
import app.event.ActionRegistry as Events
import app.explore.DispatchRunnable
import app.log.AppLog
import app.lambdas.RecordQuery as ReadRecordLookup
import app.nostr.signer.NostrSignerDialog
import app.parse.AppUtils
import app.parse.ToastUtils
import app.rows.RowCounter
import app.rss.StarFragment
import app.search.SearchHolder
import app.sheet.SheetState
import app.sidesheet.SheetCanvas
import app.sidesheet.SheetPath
import app.sort.SortLambda
import app.source.manage.BookListHolder
import app.source.manage.ReadAndDeleteTask
import app.sqlite.DbConnection
import app.star.StarDeleteAction
import app.context.AppContextHolder
import app.toc.TxtTocHolder
import app.ui.binding.DialogBinding
import app.ui.binding.EditTextDialogBinding
import app.binding2.LoadingDialog
import app.widget.ScriptText
import nostr.AccountManager as SignerSession

/**
 * Single-argument function whose behaviour is chosen by [kind]; [receiver] and [argument]
 * hold the values the selected branch works on.
 */
class ActionLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke: values 0 to 28 each have a branch, and any other value,
     * including a negative one, goes to the else branch.
     */
    val kind: Int
    /**
     * First captured value, cast by each branch to its own type, such as a DAO, an activity, an
     * adapter or a stream.
     */
    val receiver: Any?
    val argument: Any?

    constructor(alert: AlertBuilder, dialog: NostrSignerDialog, uri: Uri) {
        this.kind = 11
        this.receiver = dialog
        this.argument = uri
    }

    /**
     * The caller must pair kind with a receiver and an argument of the types that branch casts to,
     * because nothing is checked until invoke runs.
     */
    constructor(kind: Int, receiver: Any?, argument: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * The return type depends on the branch: Unit, null, a changed-row count or a list of
     * containers, so callers cannot rely on one result type.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The database is read from the holder's value for each book, and one order update
                // is queued per book.
                val dao = this.receiver as TypedHolder
                val books = this.argument as ArrayList<*>
                p1 as DbConnection
                // Orders are written 1-based in list order
                var index = 0
                // For books [a, b, c] the updates carry orders 1, 2 and 3; an element that is not
                // a Book fails its cast after the earlier updates were already queued.
                for (item in books) {
                    index++
                    val bookUrl: String? = (item as Book).bookUrl
                    DbUtils.performBlocking(dao.value as AppDb, false, true, OrderUpdate(index, bookUrl, 2))
                }
                return Unit
            }
            1 -> {
                val dao = this.receiver as ChapterHolder
                val highlight = this.argument as BookHighlight?
                val connection = p1 as DbConnection
                // The adapter binds every column of the highlight, including the time used in the
                // WHERE clause, into the statement's parameters.
                val adapter = dao.updateAdapter as UpdateAdapter
                // A null highlight skips the statement, and the branch returns null instead of a
                // row count.
                if (highlight != null) {
                    connection.prepare(
                        "UPDATE OR ABORT `highlights` SET `time` = ?,`bookName` = ?,`bookAuthor` = ?,`chapterIndex` = ?,`chapterPos` = ?,`chapterPosEnd` = ?,`chapterName` = ?,`bookText` = ?,`style` = ?,`note` = ? WHERE `time` = ?"
                    ).use { statement ->
                        adapter.bind(statement, highlight)
                        // One step runs the whole UPDATE; use closes the statement even when step
                        // throws, for example when OR ABORT stops it on a constraint violation.
                        statement.step()
                    }
                    // Returns the changed-row count read from the connection after the update, so
                    // it is 0 when no stored highlight has the matching time.
                    return RowCounter.totalChangedRows(connection)
                }
                return null
            }
            2 -> {
                // Unlike branch 0, each source keeps its own customOrder instead of taking its
                // position in the list.
                val dao = this.receiver as BookSourceDao
                val parts = this.argument as List<BookSourcePart>
                p1 as DbConnection
                for (part in parts) {
                    val bookSourceUrl: String? = part.bookSourceUrl
                    val customOrder: Int = part.customOrder
                    DbUtils.performBlocking(dao.db, false, true, OrderUpdate(customOrder, bookSourceUrl, 3))
                }
                return Unit
            }
            3 -> {
                val dao = this.receiver as CacheDao
                val caches = this.argument as Array<Cache>
                val connection = p1 as DbConnection
                (dao.insertAdapter as InsertAdapter).insert(connection, caches)
                return null
            }
            4 -> {
                val dao = this.receiver as ErrorHandlerWrapper
                val cookies = this.argument as Array<Cookie>
                val connection = p1 as DbConnection
                (dao.insertAdapter as InsertAdapter).insert(connection, cookies)
                return null
            }
            5 -> {
                val dao = this.receiver as ExploreContainerDao
                val containers = this.argument as List<ExploreContainer>
                p1 as DbConnection
                var result: List<ExploreContainer>? = null
                // The maximum order is read before the empty check, so this query runs even for an
                // empty list.
                val maxOrder: Int = dao.maxOrder()
                if (containers.isNotEmpty()) {
                    // Long arithmetic keeps the range check from overflowing Int. With a maximum
                    // of 10 and 3 containers, start is 11 and the last order is 13.
                    val startOrder: Long = maxOrder + 1L
                    // If the maximum is already Int.MAX_VALUE, start is 2147483648 and even a
                    // single container fails this check.
                    if (containers.size + startOrder - 1L <= Int.MAX_VALUE) {
                        // Each copy gets id 0 and an order counting up from start; the real ids
                        // are filled in after the insert returns them.
                        val reordered = containers.mapIndexed { index, container ->
                            container.copy(id = 0L, customOrder = (index + startOrder).toInt())
                        }
                        val array = reordered.toTypedArray()
                        // The query receives its own copy of the array, so reordered keeps the
                        // un-numbered copies that are paired with ids below.
                        val ids = DbUtils.performBlocking(
                            dao.db as AppDb,
                            false,
                            true,
                            ContainerQuery(dao, array.copyOf(), 1)
                        ) as List<*>
                        // Ids are matched to containers by index, so the query must return one id
                        // per container in the same order.
                        result = reordered.mapIndexed { index, container ->
                            container.copy(id = (ids[index] as Number).toLong())
                        }
                    } else {
                        // When the last order would pass Int.MAX_VALUE, Failures.fail is called
                        // and nothing is inserted.
                        Failures.fail("\u53d1\u73b0\u5bb9\u5668\u6392\u5e8f\u503c\u5df2\u8fbe\u4e0a\u9650")
                    }
                } else {
                    // An empty list also goes to Failures.fail, with no query for ids.
                    Failures.fail("\u53d1\u73b0\u5bb9\u5668\u4e0d\u80fd\u4e3a\u7a7a")
                }
                // Result stays null on both failure paths if Failures.fail returns.
                return result
            }
            6 -> {
                val dao = this.receiver as ReadRecordQuery
                var record = this.argument as ReadRecord
                p1 as DbConnection
                val deviceId: String? = record.deviceId
                val bookUrl: String? = record.bookUrl
                val db = dao.db as AppDb
                // The stored record is looked up by device id and book URL before the write.
                val existing = DbUtils.performBlocking(
                    db, true, false, ReadRecordLookup(deviceId, bookUrl, 9)
                ) as ReadRecord?
                if (existing != null) {
                    // merge combines the stored and incoming records; if it returns null, the
                    // incoming record is written unchanged.
                    val merged: ReadRecord? = existing.merge(record)
                    if (merged != null) {
                        record = merged
                    }
                }
                val records = arrayOf(record)
                // The write goes through a kind-7 ActionLambda, the branch below, with the record
                // wrapped in a one-element array.
                DbUtils.performBlocking(db, false, true, ActionLambda(7, dao, records))
                return Unit
            }
            7 -> {
                val dao = this.receiver as ReadRecordQuery
                val records = this.argument as Array<ReadRecord>
                val connection = p1 as DbConnection
                (dao.insertAdapter as InsertAdapter).insert(connection, records)
                return null
            }
            8 -> {
                val dao = this.receiver as ProducerHolder
                val records = this.argument as Array<RssReadRecord>
                val connection = p1 as DbConnection
                (dao.insertAdapter as InsertAdapter).insert(connection, records)
                return null
            }
            9 -> {
                val binding = this.receiver as EditTextDialogBinding
                val activity = this.argument as AutoTaskActivity
                p1 as DialogInterface
                // Null text becomes an empty string, and surrounding whitespace is trimmed before
                // validation.
                val cron: String =
                    (binding.editView as AutoCompleteTextView).text?.toString()?.trim() ?: ""
                // The expression must be non-blank and accepted by AppUtils.parseCron; otherwise
                // only the invalid-cron toast is shown.
                if (cron.isNotBlank() && AppUtils.parseCron(cron) != null) {
                    val viewModel = activity.viewModel
                    val selection = activity.adapter.getSelection()
                    val ids = selection.map { it.id }
                    // With a valid expression but no selected rows, nothing is started and no
                    // toast appears.
                    if (ids.isNotEmpty()) {
                        val task = CoroutineUtils.execute(
                            viewModel, null, null, CronUpdateTask(ids, cron, null, 2), 31
                        )
                        val action = AutoTaskAction(viewModel, null, 4)
                        // The success handler is attached after execute returns, wrapping an
                        // AutoTaskAction on the same view model.
                        task.onSuccess = ErrorHandlerWrapper(17, null, action)
                    }
                } else {
                    ToastUtils.showToast(activity, R.string.auto_task_cron_invalid)
                }
                return Unit
            }
            10 -> {
                val dialog = this.receiver as NostrSignerDialog
                val context = this.argument as Context
                p1 as DialogInterface
                // The session is disconnected first, then the dialog callback runs, then a refresh
                // event is posted, and last the toast is shown.
                SignerSession.disconnect()
                dialog.onDisconnected.invoke()
                // An empty string is posted on the refreshReviewSummary channel.
                Events.channel("refreshReviewSummary").post("")
                ToastUtils.showTextToast(context, context.getString(R.string.nostr_signer_disconnected), 0)
                return Unit
            }
            11 -> {
                val dialog = this.receiver as NostrSignerDialog
                val uri = this.argument as Uri
                p1 as DialogInterface
                // A failure to start the view intent, such as no app handling the URI, is logged
                // under the Nostr tag instead of being thrown.
                runCatching {
                    dialog.activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }.onFailure {
                    AppLog.put("Unable to open Nostr signer authorization URL", it, tag = "Nostr")
                }
                return Unit
            }
            12 -> {
                val stream: InputStream = this.receiver as InputStream
                val src: String = this.argument as String
                val bindings: ScriptBindings = p1 as ScriptBindings
                // book is bound to null explicitly, while result and src receive the stream and
                // the string.
                bindings.put("book", null)
                bindings.put("result", stream)
                bindings.put("src", src)
                return Unit
            }
            13 -> {
                val name: String = this.receiver as String
                val parameters: Parameters = this.argument as Parameters
                val builder: ResponsePushBuilder = p1 as ResponsePushBuilder
                // Path and query are both replaced; parameters are cleared before appendAll so
                // none from the original URL remain.
                builder.url.encodedPath = name
                builder.url.parameters.clear()
                builder.url.parameters.appendAll(parameters)
                return Unit
            }
            14 -> {
                val activity: AudioPlayActivity = this.receiver as AudioPlayActivity
                val binding: DialogBinding = this.argument as DialogBinding
                p1 as DialogInterface
                val rawIntro: String? =
                    (binding.editText as AutoCompleteTextView).text?.toString()
                // parseSkipMs gets the stored value as its fallback together with the typed text.
                val intro: Int = AudioPlayActivity.parseSkipMs(
                    AppUtils.getPrefInt(AppContextHolder.getAppContext(), 0, "audioSkipIntroMs"),
                    rawIntro
                )
                val rawOutro: String? =
                    (binding.switchCache as AutoCompleteTextView).text?.toString()
                val outro: Int = AudioPlayActivity.parseSkipMs(
                    AppUtils.getPrefInt(AppContextHolder.getAppContext(), 0, "audioSkipOutroMs"),
                    rawOutro
                )
                // Negative results are stored as 0: an intro of -500 is saved as 0.
                AppUtils.putPrefInt(
                    AppContextHolder.getAppContext(),
                    if (intro < 0) 0 else intro,
                    "audioSkipIntroMs"
                )
                AppUtils.putPrefInt(
                    AppContextHolder.getAppContext(),
                    if (outro < 0) 0 else outro,
                    "audioSkipOutroMs"
                )
                // The flag uses the unclamped values, so a negative value counts as disabled, just
                // like 0; intro -1 with outro 0 gives false.
                val enabled: Boolean = intro > 0 || outro > 0
                AppUtils.putPrefBoolean(
                    AppContextHolder.getAppContext(),
                    "audioSkipEnabled",
                    enabled
                )
                // Runs after all three preferences are written, so it reads the new values.
                activity.applySkipSettings()
                ToastUtils.showToast(activity, R.string.audio_skip_saved_as_global)
                return Unit
            }
            15 -> {
                val context = this.receiver
                val runnable: DispatchRunnable = this.argument as DispatchRunnable
                // The error may be null; it is passed along uncast together with the receiver.
                val error: Throwable? = p1 as Throwable?
                return HandlerContext.f(context, runnable, error)
            }
            16 -> {
                val block = this.receiver as (Any?) -> Any?
                this.argument as StaticContentConfig<*>
                // The block's answer wins; when it returns null, the type is guessed from the
                // extension in p1's string form, for example text/css for "a.css".
                return block(p1) ?: io.ktor.http.ContentType.defaultForFilePath(p1.toString())
            }
            17 -> {
                val adapter: MultiLambda = this.receiver as MultiLambda
                val holder: BindingViewHolder = this.argument as BindingViewHolder
                val enabled: Boolean = p1 as Boolean
                // getOrNull guards against a stale or -1 layout position, so a toggle on a row
                // being removed changes nothing.
                val rule: ReplaceRule? =
                    adapter.items.getOrNull(holder.layoutPosition) as ReplaceRule?
                if (rule != null) {
                    rule.setEnabled(enabled)
                    // The callback receives the rule after its enabled state has been changed in
                    // memory.
                    adapter.callBack.update(rule)
                }
                return Unit
            }
            18 -> {
                // Passes the adapter, the rule and the menu string straight to the adapter's menu
                // handler.
                MultiLambda.handleMenu(
                    this.receiver as MultiLambda,
                    this.argument as ReplaceRule,
                    p1 as String
                )
                return Unit
            }
            19 -> {
                val state: SheetState = this.receiver as SheetState
                val path: SheetPath = this.argument as SheetPath
                val canvas: SheetCanvas = p1 as SheetCanvas
                val reversed: Boolean = state.reversed
                val startValue = state.start
                // The reversed flag only picks the draw routine; both routes convert start and end
                // to pixels with the same canvas.
                if (reversed) {
                    SheetCanvas.drawReversed(canvas, path, canvas.toPx(startValue), canvas.toPx(state.end))
                } else {
                    SheetCanvas.draw(canvas, path, canvas.toPx(startValue), canvas.toPx(state.end))
                }
                return Unit
            }
            20 -> {
                val activity: BookSourceEditActivity = this.receiver as BookSourceEditActivity
                val onSaved = this.argument as (Any?) -> Any?
                val source: BookSource = p1 as BookSource
                // -1 is Activity.RESULT_OK, and the saved source's URL is returned under the
                // origin extra.
                activity.setResult(-1, Intent().putExtra("origin", source.bookSourceUrl))
                onSaved.invoke(source)
                return Unit
            }
            21 -> {
                val activity: JsSourceEditActivity = this.receiver as JsSourceEditActivity
                val onFinish = this.argument as (Any?) -> Any?
                val code: String? = p1 as String?
                if (!activity.isDestroyed) {
                    val formatted: String? = ScriptText.format(code)
                    // If formatting returns null, the callback still gets an empty string.
                    onFinish.invoke(formatted ?: "")
                }
                return Unit
            }
            22 -> {
                val holder: SearchHolder = this.receiver as SearchHolder
                val channel: SendChannel<List<SearchBook>> =
                    this.argument as ProducerScope<List<SearchBook>>
                val book: SearchBook = p1 as SearchBook
                val newBooks: MutableList<SearchBook> = holder.newBooks
                // Duplicates are found with equals, and a duplicate emits nothing.
                if (!newBooks.contains(book)) {
                    newBooks.add(book)
                    // Each emission is the previous books followed by every new book so far,
                    // sorted with SortLambda(24); trySend does not suspend.
                    channel.trySend(
                        (holder.previousBooks.value as List<SearchBook>) +
                            newBooks.sortedWith(SortLambda(24))
                    )
                }
                return Unit
            }
            23 -> {
                val adapter: BookListHolder = this.receiver as BookListHolder
                val holder: BindingViewHolder = this.argument as BindingViewHolder
                val enabled: Boolean = p1 as Boolean
                // The same position guard as branch 17 applies to the source rows.
                val part: BookSourcePart? =
                    adapter.items.getOrNull(holder.layoutPosition) as BookSourcePart?
                if (part != null) {
                    // The part is changed in memory first, then a one-item list is handed to
                    // ReadAndDeleteTask on the activity's view model.
                    part.setEnabled(enabled)
                    val activity: BookSourceActivity = adapter.activity
                    val viewModel = activity.viewModel
                    val parts = listOf(part)
                    CoroutineUtils.execute(
                        viewModel,
                        null, null,
                        ReadAndDeleteTask(enabled, parts, null, 0),
                        31
                    )
                }
                return Unit
            }
            24 -> {
                val holder: SourceHolder = this.receiver as SourceHolder
                val book: SearchBook = this.argument as SearchBook
                p1 as DialogInterface
                // The switch to the chosen book runs with a kind-1 SourceLambda callback on the
                // same holder.
                holder.changeTo(book, SourceLambda(holder, 1))
                return Unit
            }
            25 -> {
                val activity: TocActivity = this.receiver as TocActivity
                val book: Book = this.argument as Book
                val error: Throwable? = p1 as Throwable?
                (activity.loadingDialog.value as LoadingDialog).dismiss()
                // The message is only updated while the session still holds this same book, so a
                // late result for another book is ignored.
                if (BookSession.book == book) {
                    if (error == null) {
                        BookSession.updateMessage(null)
                    } else {
                        // The error text is prefixed with LoadTocError so it can be told apart
                        // from other messages.
                        BookSession.updateMessage("LoadTocError:" + error.localizedMessage)
                    }
                }
                return Unit
            }
            26 -> {
                val fragment: StarFragment = this.receiver as StarFragment
                val star: RssStar = this.argument as RssStar
                val alertDialog: AlertBuilder = p1 as AlertBuilder
                // Shows the delete-confirmation text with the star's title in angle brackets on a
                // new line.
                alertDialog.setMessage(
                    fragment.getString(R.string.sure_del)
                            + "\n<" + star.title + ">"
                )
                alertDialog.noButton(null)
                // Only the yes button deletes, through a StarDeleteAction for this star; the no
                // button gets no handler.
                alertDialog.yesButton(StarDeleteAction(star, 9))
                return Unit
            }
            27 -> {
                val context: Context = this.receiver as Context
                val text: String = this.argument as String
                p1 as DialogInterface
                // The text is copied when the dialog button is pressed.
                AppUtils.copyText(context, text)
                return Unit
            }
            28 -> {
                val txtTocHolder: TxtTocHolder = this.receiver as TxtTocHolder
                val holder: BindingViewHolder = this.argument as BindingViewHolder
                val enabled: Boolean = p1 as Boolean
                val rule: TxtTocRule? =
                    txtTocHolder.items.getOrNull(holder.layoutPosition) as TxtTocRule?
                if (rule != null) {
                    rule.setEnable(enabled)
                    val ruleActivity: TxtTocRuleActivity = txtTocHolder.activity
                    val rules = arrayOf(rule)
                    // The one-element array is spread into the view model's vararg update.
                    ruleActivity.viewModel.update(*rules)
                }
                return Unit
            }
            else -> {
                // Every kind not matched above, including a negative one, is treated as a menu
                // action on a TxtTocRule.
                TxtTocHolder.handleMenu(
                    this.receiver as TxtTocHolder,
                    this.argument as TxtTocRule,
                    p1 as String
                )
                return Unit
            }
        }
    }
}
