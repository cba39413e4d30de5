/*
 * Routes one two-argument callback to many unrelated handlers, chosen by an integer kind fixed at
 * construction, and casts the captured target and both arguments to the types each branch expects.
 * Most branches fall into a few groups. Composable bodies emit text or a column node unless the
 * composer lets them skip. Inset listeners pad views, record keyboard height and return the
 * insets. Other handlers launch a coroutine and return at once. The rest are single actions such
 * as map writes, job cancellation, color checks, table-of-contents loading and font choice. Any
 * kind without a numbered branch, negatives included, reaches the font dialog branch.
 */
package app.compose

import app.dispatch.ActionDispatcher
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.PopupLayout
import chapter.ChapterHelper
import collect.CollectionOps
import com.moread.reader.R
import content.ContentHolder
import app.context.AppContextHolder as AppContexts
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import editor.NavInsetState
import errors.Errors
import fontres.FontWeights
import gestures.ScrollNode
import v4.ColorTools as ColorMath
import helpers.ComposeHelpers
import io.legado.app.ui.autoTask.AutoTaskActivity as AutoTaskDebugActivity
import io.legado.app.ui.autoTask.AutoTaskActivity as AutoTaskEditActivity
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.book.source.debug.BookSourceDebugActivity
import io.legado.app.ui.book.source.edit.BookSourceEditActivity
import io.legado.app.ui.book.source.edit.JsSourceEditActivity
import io.legado.app.ui.replace.edit.ReplaceEditActivity
import io.legado.app.ui.rss.source.debug.RssSourceDebugActivity
import io.legado.app.ui.rss.source.edit.RssSourceEditActivity
import io.legado.app.ui.widget.ReaderInfoBarView
import io.legado.app.ui.widget.TitleBar
import item.LabelItem
import item.TitleSummaryItem
import keyboard.KeyboardTool
import kotlinx.coroutines.Job
import coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import layout.ColumnLayout
import layout.LayoutModifier
import layout.SpacerLayout
import modifier.ComposedElement
import modifier.ModifierElement
import modifier.UiModifier
import node.NodeFactories
import node.NodeSetters
import platform.ChangeExecutor
import reflect.TypeChecks
import runtime.ComposerOps
import runtime.RuntimeErrors
import runtime.UiComposer
import lifecycle.LifecycleScopes
import snapshot.StateObserver
import summary.SummaryText
import text.TextComposables
import screens.ThemeFragment as ThemeColorFragment
import toc.TocAdapter
import toc.TocFragment
import app.font.FontSelectDialog
import units.TextUnits
import app.parse.AppUtils as PrefUtils
import app.utils.ViewExtensions
import java.util.concurrent.atomic.AtomicReference

/**
 * Target and kind never change after construction, so an instance always runs the same branch; a
 * target or argument of the wrong type fails with a cast exception only when invoked.
 */
class LambdaDispatcher(
    val target: Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    constructor(target: Any?, marker: Int, kind: Int) : this(target, kind)

    /**
     * p1 and p2 mean a composer and change flags for composable bodies, a view and insets for
     * inset listeners, and plain values elsewhere; the result is Unit, a Boolean, the insets or a
     * chained modifier depending on the branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Writes p2 under key p1, replacing any earlier value for that key.
            0 -> {
                (target as MutableMap<String, String>)[p1 as String] = p2 as String
                Unit
            }
            1 -> {
                val p = target as TitleSummaryItem
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // The composer decides from the low bit of flags and from whether the low two bits
                // differ from 2; flags 2 passes (0, false) and flags 3 passes (1, true).
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    val current = ColumnLayout.defaultModifier()
                    val newNode = ColumnLayout.measurePolicy(composer)
                    // Long.hashCode folds the 64-bit key into an Int by XORing its halves, so
                    // 0x100000002 becomes 1 xor 2 = 3.
                    val snapshotId = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val compositionLocalMap = composer.currentLocalMap()
                    val materialized = ComposeHelpers.materialize(composer, current)
                    // The node opened here stays open until endGroup(true) below, and the title
                    // and summary are emitted inside it.
                    composer.startReusableNode()
                    // While inserting, a fresh node comes from the layout factory; on
                    // recomposition the existing node is reused, and the setters below update
                    // whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode)
                    } else {
                        composer.useNode()
                    }
                    ComposerOps.set(newNode, composer, NodeSetters.setMeasurePolicy)
                    ComposerOps.set(compositionLocalMap, composer, NodeSetters.setLocalMap)
                    ComposerOps.set(snapshotId, composer, NodeSetters.setKeyHash)
                    ComposerOps.sync(composer)
                    ComposerOps.set(materialized, composer, NodeSetters.setModifier)
                    // The title uses a 20 sp size and the strong weight, with the other style
                    // arguments left at zero or null.
                    TextComposables.text(
                        p.title,
                        LayoutModifier(),
                        0L,
                        TextUnits.sp(20),
                        FontWeights.strong,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597440,
                        262060
                    )
                    // Each branch opens and closes a replace group with its own key, so when the
                    // summary switches between empty and non-empty the composer sees a different
                    // group and replaces that content.
                    if (p.summary.isNotEmpty()) {
                        composer.startReplaceGroup(2018737418)
                        SummaryText.render(p.summary, p.summaryExtra, composer, 0)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(2018919047)
                        composer.endGroup(false)
                    }
                    composer.endGroup(true)
                } else {
                    // Skipping moves the composer past this group and keeps its recorded content
                    // as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Shows the captured string as text with no modifier and default style arguments.
            2 -> {
                val text = target as String
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    TextComposables.text(
                        text,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Same as branch 2, but the text is the captured item's label.
            3 -> {
                val p = target as LabelItem
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    TextComposables.text(
                        p.label,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The call receives ComposerOps.changedFlags(1) in place of p2.
            4 -> {
                val popupLayout = target as PopupLayout
                val composer = p1 as UiComposer
                popupLayout.a(composer, ComposerOps.changedFlags(1))
                Unit
            }
            // The scroll runs in a coroutine on the node's scope, so true is returned before the
            // scroll has run.
            5 -> {
                val viewModel = target as ScrollNode
                val roughTime = p1 as Float
                val relativePosition = p2 as Float
                viewModel.coroutineScope().launch {
                    viewModel.scrollBy(roughTime, relativePosition)
                }
                true
            }
            6 -> {
                val host = target as AbstractComposeView
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // Runs the host's body with zero flags when the composer requires it, and
                // otherwise skips the group.
                if (composer.shouldExecute(flags and 1, flags and 3 != 2)) {
                    host.a(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Like branch 4, but on a compose view.
            7 -> {
                val composeView = target as ComposeView
                val composer = p1 as UiComposer
                composeView.a(composer, ComposerOps.changedFlags(1))
                Unit
            }
            // The message appears later, inside a coroutine on the activity's lifecycle scope;
            // showDebugMessage takes the template first and the id second, the reverse of p1 and
            // p2.
            8 -> {
                val activity = target as AutoTaskDebugActivity
                val taskId = p1 as Int
                val template = p2 as String
                LifecycleScopes.of(activity).launch {
                    activity.showDebugMessage(template, taskId)
                }
                Unit
            }
            // For example, a navigation bar of 48 with IME 0 gives bottom padding 48, while IME
            // 600 gives 0; the insets are returned unchanged.
            9 -> {
                val activity = target as AutoTaskEditActivity
                val view = p1 as View
                val windowInsets = p2 as InsetsCompat
                val navigationBottom = ViewExtensions.navigationBarBottom(windowInsets)
                val bottomPadding = ViewExtensions.imeBottom(windowInsets)
                // without a keyboard the navigation bar height is kept clear
                val bottomToUse = if (bottomPadding == 0) navigationBottom else 0
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomToUse)
                (activity.keyboardTool.value as KeyboardTool).keyboardHeight = bottomPadding
                windowInsets
            }
            // Adds a batch of changes without a lock: if another thread swaps the reference
            // between get and compareAndSet, the loop rebuilds from the new value and retries.
            10 -> {
                val flowValue = target as StateObserver
                val changes = p1 as Set<*>
                val ref = flowValue.pendingChanges as AtomicReference<Any?>
                while (true) {
                    // For example, nothing pending plus set A gives A, then B arriving gives [A,
                    // B], and C after that gives [A, B, C].
                    val before = ref.get()
                    // pending changes are held as nothing, a single set or a list of sets
                    val set = if (before == null) changes
                    else if (before is Set<*>) ComposeHelpers.listOfAll(arrayOf(before, changes))
                    else if (before is List<*>) CollectionOps.plus(before, ComposeHelpers.listOfOne(changes))
                    else {
                        // Any other stored type raises a runtime error.
                        RuntimeErrors.runtimeError("Unexpected notification")
                        Errors.unreachable()
                        return null
                    }
                    if (ref.compareAndSet(before, set)) {
                        // drainChanges runs only after the new value is stored; when it returns
                        // true, an ActionDispatcher of kind 21 on this observer goes to the change
                        // executor.
                        val shouldEmit = flowValue.drainChanges()
                        if (shouldEmit) {
                            val binder = ActionDispatcher(flowValue, 21)
                            (flowValue.onChangedExecutor as ChangeExecutor).invoke(binder)
                        }
                        break
                    }
                }
                Unit
            }
            // Same flow as branch 8, with the source id in p1.
            11 -> {
                val activity = target as BookSourceDebugActivity
                val sourceId = p1 as Int
                val template = p2 as String
                LifecycleScopes.of(activity).launch {
                    activity.showDebugMessage(template, sourceId)
                }
                Unit
            }
            // Emits a spacer with the captured modifier, passing changedFlags(1) in place of p2.
            12 -> {
                val builder = target as UiModifier
                val state = p1 as UiComposer
                SpacerLayout.spacer(builder, state, ComposerOps.changedFlags(1))
                Unit
            }
            // Same padding and keyboard rule as branch 9.
            13 -> {
                val activity = target as BookSourceEditActivity
                val view = p1 as View
                val windowInsets = p2 as InsetsCompat
                val navigationBottom = ViewExtensions.navigationBarBottom(windowInsets)
                val bottomPadding = ViewExtensions.imeBottom(windowInsets)
                val bottomToUse = if (bottomPadding == 0) navigationBottom else 0
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomToUse)
                (activity.keyboardTool.value as KeyboardTool).keyboardHeight = bottomPadding
                windowInsets
            }
            // With padsNavigationBar set, bottom padding is the IME height, or the navigation bar
            // when there is no keyboard: IME 0 and bar 48 give 48, and IME 600 gives 600.
            // Otherwise the padding is the IME height alone, and the bar height is stored only
            // while the keyboard is hidden: IME 0 gives padding 0 and 48 stored, and IME 600 gives
            // 600 and 0.
            14 -> {
                val activity = target as JsSourceEditActivity
                val view = p1 as View
                val windowInsets = p2 as InsetsCompat
                val bottomPadding = ViewExtensions.imeBottom(windowInsets)
                if (activity.padsNavigationBar) {
                    val bottomToUse = when (bottomPadding) {
                        0 -> ViewExtensions.navigationBarBottom(windowInsets)
                        else -> bottomPadding
                    }
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomToUse)
                } else {
                    val h = when (bottomPadding) {
                        0 -> 0
                        else -> bottomPadding
                    }
                    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, h)
                    val d = when (bottomPadding) {
                        0 -> ViewExtensions.navigationBarBottom(windowInsets)
                        else -> 0
                    }
                    activity.navigationBarHeight = d
                    NavInsetState.update(d)
                }
                windowInsets
            }
            // The content layout, not the listener's view in p1, gets the IME height as bottom
            // padding, and the navigation bar is not counted, so with no keyboard the padding is
            // 0.
            15 -> {
                val activity = target as ReplaceEditActivity
                val windowInsets = p2 as InsetsCompat
                (activity.keyboardTool.value as KeyboardTool).keyboardHeight = ViewExtensions.imeBottom(windowInsets)
                val container = activity.binding().contentLayout
                val h = ViewExtensions.imeBottom(windowInsets)
                container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, h)
                windowInsets
            }
            // Returns p1 chained with p2 through then, adding one element per call.
            16 -> {
                val builder = p1 as UiModifier
                val element = p2 as ModifierElement
                if (element is ComposedElement) {
                    // composed elements cannot be folded here
                    TypeChecks.checkFunctionArity(3, null)
                    throw NullPointerException()
                }
                builder.then(element)
            }
            // The current chapter index is located in the new list before the items are set, and
            // the list then scrolls five rows before that chapter; for index 12 it scrolls to
            // position 7.
            17 -> {
                val p = target as TocFragment
                val rules = p1 as List<*>
                val adapter = p.adapter.value as TocAdapter
                // The chapter count comes from the book, not from the size of the new list.
                val chapterCount = p.book().totalChapterNum
                adapter.durChapterIndex =
                    ChapterHelper.findIndex(p.book().durChapterIndex, chapterCount, 0, rules)
                p.binding().refreshProgress.hide()
                (p.adapter.value as TocAdapter).setItems(rules)
                val statePosition = (p.adapter.value as TocAdapter).durChapterIndex - 5
                p.binding().recyclerView.scrollToPosition(statePosition)
                Unit
            }
            18 -> {
                val index = p1 as Int
                val element = p2 as ContextElement
                SafeCollector_commonKt.a(target, index, element)
            }
            // Renders the captured holder, passing changedFlags(1) in place of p2.
            19 -> {
                val linkTextColor = target as ContentHolder
                val composer = p1 as UiComposer
                linkTextColor.render(composer, ComposerOps.changedFlags(1))
                Unit
            }
            // Same flow as branch 8, with the source id in p1.
            20 -> {
                val activity = target as RssSourceDebugActivity
                val sourceId = p1 as Int
                val template = p2 as String
                LifecycleScopes.of(activity).launch {
                    activity.showDebugMessage(template, sourceId)
                }
                Unit
            }
            // A null p2 cancels without a cause, and a CancellationException is used as is; any
            // other throwable becomes the cause of a new CancellationException.
            21 -> (target as Job).cancel((p2 as Throwable?)?.let { it as? CancellationException ?: CancellationException("CompletableFuture was completed exceptionally", it) })
            22 -> served.InJar.lambda("URLParserKt.a")
            // Returns true after a toast when the color is refused. A day background needs
            // luminance of at least 0.5, and a night background must stay below it. For example,
            // colorBackground at luminance 0.3 gives true, and any other tag gives false.
            23 -> {
                val controller = target as ThemeColorFragment
                val tag = p1 as String
                val color = p2 as Int
                var rejected = false
                if (tag == "colorBackground") {
                    if (!(ColorMath.luminance(color) >= 0.5)) {
                        ViewExtensions.showToast(controller, R.string.day_background_too_dark)
                        rejected = true
                    }
                } else if (tag == "colorBackgroundNight" && ColorMath.luminance(color) >= 0.5) {
                    ViewExtensions.showToast(controller, R.string.night_background_too_light)
                    rejected = true
                }
                rejected
            }
            // Same rule as branch 9.
            24 -> {
                val activity = target as RssSourceEditActivity
                val view = p1 as View
                val windowInsets = p2 as InsetsCompat
                val navigationBottom = ViewExtensions.navigationBarBottom(windowInsets)
                val bottomPadding = ViewExtensions.imeBottom(windowInsets)
                val bottomToUse = if (bottomPadding == 0) navigationBottom else 0
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomToUse)
                (activity.keyboardTool.value as KeyboardTool).keyboardHeight = bottomPadding
                windowInsets
            }
            25 -> served.InJar.lambda("StringValuesKt.b")
            // The status bar top inset becomes the top padding of the title bar, of the header
            // background when the layout has one, and of the info content only when there is no
            // side content; other sides keep their padding.
            26 -> {
                val activity = target as BookInfoActivity
                val windowInsets = p2 as InsetsCompat
                // type 1: status bars
                val paddingTop = windowInsets.impl.getInsets(1).top
                activity.binding().titleBar.setPadding(
                    activity.binding().titleBar.paddingLeft,
                    paddingTop,
                    activity.binding().titleBar.paddingRight,
                    activity.binding().titleBar.paddingBottom
                )
                activity.binding().headerBackground?.setPadding(
                    activity.binding().headerBackground!!.paddingLeft,
                    paddingTop,
                    activity.binding().headerBackground!!.paddingRight,
                    activity.binding().headerBackground!!.paddingBottom
                )
                if (activity.binding().sideContent == null) {
                    activity.binding().infoContent.setPadding(
                        activity.binding().infoContent.paddingLeft,
                        paddingTop,
                        activity.binding().infoContent.paddingRight,
                        activity.binding().infoContent.paddingBottom
                    )
                }
                windowInsets
            }
            // Each side's inset from getInsets(519) is stored only when it is at least the view's
            // current padding on that side; with padding 16, an inset of 0 leaves the field
            // untouched and 40 stores 40.
            27 -> {
                val infoBarView = target as ReaderInfoBarView
                val windowInsets = p2 as InsetsCompat
                val safeInsets = windowInsets.impl.getInsets(519)
                val safeInsetRightto = safeInsets.right
                val safeInsetLeftto = safeInsets.left
                if (safeInsetLeftto >= infoBarView.paddingLeft) {
                    infoBarView.insetLeft = safeInsetLeftto
                }
                if (safeInsetRightto >= infoBarView.paddingRight) {
                    infoBarView.insetRight = safeInsetRightto
                }
                windowInsets
            }
            // The second call reads paddingTop after the first, so with both flags set the view
            // keeps the top inset and gains the bottom one.
            28 -> {
                val view = target as TitleBar
                val windowInsets = p2 as InsetsCompat
                val paddings = windowInsets.impl.getInsets(519)
                if (view.fitStatusBar) {
                    view.setPadding(
                        view.paddingLeft,
                        paddings.top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
                if (view.fitNavigationBar) {
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        paddings.bottom
                    )
                }
                windowInsets
            }
            else -> {
                // The index in p2 goes to the callback when one is set, and otherwise it is saved
                // as the system_typefaces preference; the dialog closes in both cases.
                val p = target as FontSelectDialog
                val which = p2 as Int
                val callback = p.callback()
                if (callback == null) {
                    PrefUtils.putPrefInt(AppContexts.get(), which, "system_typefaces")
                } else {
                    callback.onFontSelected(which)
                }
                p.dismiss()
                Unit
            }
        }
    }
}
