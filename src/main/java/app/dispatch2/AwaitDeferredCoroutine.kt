/*
 * Dispatches a single one-argument callback to one of many unrelated UI, layout and networking
 * actions, chosen by the integer kind given at construction. The two stored values, first and
 * second, are cast to whatever types the selected case expects, and the invoke argument supplies
 * the per-call receiver, such as a placing scope, an alert builder, a request builder or a clicked
 * value. Each case reads its inputs only from these three values and hands work on to view models,
 * adapters, dialogs or coroutine helpers. Most cases return Unit, and a wrong kind for the stored
 * values fails with a ClassCastException at the first cast.
 */
package app.dispatch2

import android.graphics.Matrix
import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.adapter.BindingViewHolder as ItemViewHolder
import app.dialog.AlertBuilder
import app.bookinfo.BookInfoAction
import app.bookinfo.BookInfoListener
import app.bookinfo.BookInfoTask
import bookfile.FileEntry as BookUpdate
import app.core.ErrorHandlerWrapper as CallbackAdapter
import app.collection.ArrayUtils
import app.config.AppSettings
import app.core.ErrorHandlerWrapper
import app.cover.CoverDialogFragment
import app.cover.CoverEditFragment
import app.dialog.CoroutineUtils
import app.dialog.DialogHelper as AlertHelper
import app.dict.DictRuleAction
import io.legado.app.ui.dict.rule.DictRuleAdapter
import app.explore.ExploreStep
import app.files.UriLoadTask
import app.graphics.BlockLayerNode
import app.graphics.LayerScope
import app.graphics.PathWrapper
import app.graphics.SimpleLayerNode
import app.layout.MeasuredChild
import app.layout.PlacingScope
import lifecycle.LifecycleScopes
import app.measure.PlacementMatcher
import app.parse.AppUtils
import app.parse.FileUtils
import okhttp3.RequestBody as PutRequestBody
import app.picker.FileSelectDialog
import views.ViewFinder
import app.remote.RemoteBookAction
import app.rss.ActionDispatcher
import app.rss.RssSourceAdapter
import app.rules.subscription.RuleSubAdapter
import app.rules.subscription.RuleSubCoroutine
import app.strings.StringHelper
import app.tasks.ResultHandler
import app.text.AnnotationRange
import app.text.LayoutResultData
import app.text.LinkAnnotationData
import app.ui.binding.EditDialogBinding
import app.ui.binding.EditTextDialogBinding
import app.unit.PackedOffset
import files.FileBody
import files.FilePickerParams as ResponseSpec
import com.moread.reader.R
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.ktor.server.routing.Route
import io.ktor.server.routing.Routing
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.legado.app.data.entities.DictRule
import io.legado.app.data.entities.RssSource
import io.legado.app.data.entities.RuleSub
import io.legado.app.lib.theme.view.ThemeEditText
import io.legado.app.model.BookCover
import io.legado.app.model.remote.RemoteBook
import io.legado.app.ui.book.import_.remote.RemoteBookActivity
import io.legado.app.ui.book.info.BookInfoActivity
import io.legado.app.ui.browser.WebViewActivity
import io.legado.app.ui.rss.subscription.RuleSubActivity
import io.legado.app.ui.widget.text.AutoCompleteTextView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.future.asCompletableFuture
import kotlinx.coroutines.launch
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * Shared one-argument function; [kind] selects which action runs with [first] and [second].
 */
class AwaitDeferredCoroutine(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {
    /**
     * Builds the link-style instance (kind 2), with the annotation range as first and the state
     * holder as second, so invoke can read the holder's interaction bits for that range.
     */
    constructor(controller: LinkTextController, range: AnnotationRange, holder: LinkStateHolder) : this(2, range, holder)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Shared return value for the cases that finish normally; only the missing-view path in
        // case 19 returns null instead.
        val unit = Unit

        when (kind) {
            // Places each measured child that PlacementMatcher pairs with an item of the placement
            // info. A pair without an offset provider is placed at packed offset 0L, and a null
            // match result places nothing.
            0 -> {
                val children = first as List<*>
                val info = second as ChildPlacementInfo
                val scope = o as PlacingScope

                val list = PlacementMatcher.matchChildren(children, info.items)?.iterator()
                if (list != null) {
                    for (item in list) {
                        val entry = item as Pair<*, *>
                        val child = entry.first as MeasuredChild
                        val offsetProvider = entry.second as Function0<*>?
                        PlacingScope.placeAt(
                            scope, child,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                return unit
            }

            // Builds a clip shape that outlines the annotated range in the current text layout,
            // shifted so the shape is local to the link.
            1 -> {
                val controller = first as LinkTextController
                val range = second as AnnotationRange
                val layerScope = o as LayerScope
                val text = controller.text
                val layoutState = controller.layoutResult
                val currentText = (layoutState.value as LayoutResultData?)?.input?.text

                var pathWrapper: PathWrapper? = null
                // Uses the layout only when it was computed for the controller's current text, so
                // offsets from an older layout are never applied to new text.
                if (text == currentText) {
                    val value = layoutState.value as LayoutResultData?
                    val clipped = if (value != null) LinkTextController.clipRange(range, value) else null
                    // clipRange may return null, and then no shape is set and the layer's clip
                    // flag stays unchanged.
                    if (value != null && clipped != null) {
                        val end = clipped.end
                        val start = clipped.start
                        val path = value.getPathForRange(start, end)

                        val startBox = value.getBoundingBox(start)
                        // end - 1 is the last character inside the range, because end is
                        // exclusive.
                        val endBox = value.getBoundingBox(end - 1)
                        // On a single line the leftmost of the two boxes is the origin, for
                        // example startBox.left 40 and endBox.left 100 give 40. A range that wraps
                        // onto further lines uses 0, since its later lines start at the left edge.
                        val left = if (value.getLineForOffset(start) == value.getLineForOffset(end - 1)) Math.min(endBox.left, startBox.left) else 0.0f
                        val top = startBox.top
                        // Packs left into the high 32 bits and top into the low 32 bits as raw
                        // float bits, the same layout the translation below unpacks.
                        val packed = (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(top).toLong() and 4294967295L)
                        // flips the sign bit of both packed floats, negating the offset
                        val signFlipMask = -9223372034707292160L
                        val negated = packed xor signFlipMask

                        // Reuses the path's existing matrix when there is one, resetting it so no
                        // earlier translation adds up with the new one.
                        if (path.matrix == null) {
                            path.matrix = Matrix()
                        } else {
                            path.matrix!!.reset()
                        }
                        val matrix = path.matrix!!
                        // With left 40f and top 12f, the negated pack unpacks to a translation of
                        // (-40, -12), which moves the range's top-left corner to the origin.
                        matrix.setTranslate(
                            java.lang.Float.intBitsToFloat((negated shr 32).toInt()),
                            java.lang.Float.intBitsToFloat((negated and 4294967295L).toInt())
                        )
                        path.path.transform(path.matrix!!)
                        pathWrapper = path
                    }
                }
                if (pathWrapper != null) {
                    val shape = PathShape(pathWrapper)
                    layerScope.setShape(shape)
                    // The clip flag is set, and bit 16384 of mutatedFields recorded, only on the
                    // change from unclipped, so repeated calls do not mark the field again.
                    if (!layerScope.clip) {
                        layerScope.mutatedFields = layerScope.mutatedFields or 16384
                        layerScope.clip = true
                    }
                }
                return unit
            }

            // Computes the link's effective style from its interaction state. Bit 1 means focused,
            // bit 2 hovered and bit 4 pressed, and each active layer is merged onto the result in
            // the order base, focused, hovered, pressed.
            2 -> {
                val range = first as AnnotationRange
                val interaction = (second as LinkStateHolder).interactionState
                val scope = o as LinkStyleScope
                val link = range.item as LinkAnnotationData

                val style = link.styles?.style
                // With intValue 5, only the focused and pressed styles are taken and the hovered
                // layer is null.
                var focusedStyle = if ((1 and interaction.intValue) != 0) link.styles?.focusedStyle else null
                if (style != null) {
                    // When there is no base style, focusedStyle stays as the raw focused style, or
                    // null if focus is off.
                    focusedStyle = style.merge(focusedStyle)
                }

                var hoveredStyle = if ((2 and interaction.intValue) != 0) link.styles?.hoveredStyle else null
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }

                val pressedStyle = if ((interaction.intValue and 4) != 0) link.styles?.pressedStyle else null
                // If every layer is null, mergedStyle is null and the styler receives a step with
                // no style.
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle

                val ref = zp.v_2()
                scope.result = scope.styler.withStyle(ExploreStep(22, ref, range, mergedStyle))
                return unit
            }

            3 -> {
                val activity = first as WebViewActivity
                val uri = second as Uri
                AppUtils.openUri(activity, uri)
                return unit
            }

            // getCompleted returns the deferred's value only once it has completed successfully.
            // If it throws, because the deferred failed or has not finished, the exception
            // completes the future exceptionally instead of escaping.
            4 -> return try { (first as CompletableFuture<Any?>).complete((second as Deferred<*>).getCompleted()); unit } catch (e: Throwable) { (first as CompletableFuture<*>).completeExceptionally(e); unit }
            5 -> return served.InJar.lambda("RoutingKt.b")
            // Marks the response as type 3 and sets a zip body named after the given string, for
            // example "backup" gives "backup.zip".
            6 -> {
                val name = first as String
                val bytes = second as ByteArray
                val response = o as ResponseSpec
                response.type = 3
                response.body = FileBody(bytes, StringHelper.append(name, ".zip"), "application/zip")
                return unit
            }

            // Passes the picked file to the caller's callback before closing the picker dialog.
            7 -> {
                val onFileSelected = first as Function1<Any?, Any?>
                val dialog = second as FileSelectDialog
                val file = o as File
                onFileSelected.invoke(file)
                dialog.dismiss()
                return unit
            }

            // Removes the clicked path from the default cover list for the fragment's current day
            // or night mode, saves the list and redraws. remove drops only the first equal entry,
            // and an absent path leaves the list unchanged but still saved.
            8 -> {
                val fragment = first as CoverDialogFragment
                val path = second as String
                val defaultPaths = BookCover.getDefaultCoverPaths(fragment.isNight).toMutableList()
                defaultPaths.remove(path)
                BookCover.saveDefaultCoverPaths(defaultPaths, fragment.isNight)
                fragment.refreshCovers()
                return unit
            }

            // Fills the alert with a one-field edit view and an OK action that receives the
            // binding, the given name and the fragment.
            9 -> {
                val fragment = first as CoverEditFragment
                val name = second as String
                val alertBuilder = o as AlertBuilder

                val binding = EditTextDialogBinding.inflate(fragment.layoutInflater)
                val editView = binding.editView as AutoCompleteTextView
                editView.setHint("name")
                val nestedScrollView = binding.root as NestedScrollView
                alertBuilder.builder.setView(nestedScrollView)
                alertBuilder.okButton(ExploreStep(28, binding, name, fragment))
                AlertBuilder.cancelButton(alertBuilder)
                return unit
            }

            10 -> return served.InJar.lambda("HttpAuthHeader.Parameterized.a")

            // Toggles the RSS source at the holder's current layout position. getOrNull turns a
            // position outside the list into null, so a stale holder changes nothing.
            11 -> {
                val adapter = first as RssSourceAdapter
                val holder = second as ItemViewHolder
                val enabled = o as Boolean

                val source = adapter.items.getOrNull(holder.layoutPosition) as RssSource?
                if (source != null) {
                    source.setEnabled(enabled)
                    adapter.callBack.update(source)
                }
                return unit
            }

            // Forwards a menu choice on an RSS source to the adapter's menu handler.
            12 -> {
                RssSourceAdapter.handleMenuClick(
                    first as RssSourceAdapter, second as RssSource,
                    o as String
                )
                return unit
            }

            13 -> return served.InJar.lambda("BufferViewJvmKt.a")

            14 -> return served.InJar.lambda("ByteChannelsKt.a")

            15 -> return served.InJar.lambda("ByteChannelsKt.b")
            // Shows the loading indicator first, then asks the view model to add this one remote
            // book, wrapped in a one-element list, to the bookshelf.
            16 -> {
                val activity = first as RemoteBookActivity
                val remoteBook = second as RemoteBook
                activity.binding.refreshProgressBar.setAutoLoading(true)
                activity.viewModel.addToBookshelf(
                    ArrayUtils.fromArray(arrayOf<RemoteBook>(remoteBook)),
                    RemoteBookAction(activity, 0)
                )
                return unit
            }

            // Toggles the dictionary rule at the holder's layout position, with the same
            // out-of-range handling as the RSS source toggle.
            17 -> {
                val adapter = first as DictRuleAdapter
                val holder = second as ItemViewHolder
                val enabled = o as Boolean

                val dictRule = adapter.items.getOrNull(holder.layoutPosition) as DictRule?
                if (dictRule != null) {
                    dictRule.setEnabled(enabled)
                    adapter.callBack.update(dictRule)
                }
                return unit
            }

            18 -> {
                val adapter = first as DictRuleAdapter
                val dictRule = second as DictRule
                val action = o as String
                // Only "del" opens the confirmation alert, and any other action string is ignored.
                if (action == "del") {
                    val activity = adapter.callBack
                    AlertHelper.alert(activity, R.string.draw, null, DictRuleAction(activity, dictRule, 0))
                }
                return unit
            }

            // Inflates the subscription edit layout and checks the required child views one by
            // one. missingId always holds the ID being checked, so if, for example, the URL field
            // is absent, the failure message names R.id.et_url.
            19 -> {
                val ruleSubActivity = first as RuleSubActivity
                val ruleSub = second as RuleSub
                val alertBuilder = o as AlertBuilder
                val view = ruleSubActivity.layoutInflater.inflate(R.layout.dialog_rule_sub_edit, null, false)
                // id of the first child view that could not be found
                var missingId = R.id.et_name
                val etName = ViewFinder.findChildView(R.id.et_name, view) as ThemeEditText?
                if (etName != null) {
                    missingId = R.id.et_url
                    val etUrl = ViewFinder.findChildView(R.id.et_url, view) as ThemeEditText?
                    if (etUrl != null) {
                        missingId = R.id.sp_type
                        val spType = ViewFinder.findChildView(R.id.sp_type, view) as AutoCompleteTextView?
                        if (spType != null) {
                            missingId = R.id.til_name
                            if (ViewFinder.findChildView(R.id.til_name, view) != null) {
                                missingId = R.id.til_type
                                if (ViewFinder.findChildView(R.id.til_type, view) != null) {
                                    missingId = R.id.til_url
                                    if (ViewFinder.findChildView(R.id.til_url, view) != null) {
                                        val layout = view as LinearLayout
                                        val binding = EditDialogBinding(layout, etName, etUrl, spType)
                                        val ruleTypes = ruleSubActivity.resources.getStringArray(R.array.rule_type)
                                        // The filter values are set before itemCount is read, so
                                        // the count reflects the rule type array.
                                        spType.setFilterValues(*ruleTypes)
                                        val count = spType.itemCount
                                        val ruleType = ruleSub.type
                                        // Keeps the stored type a valid index, for example a type
                                        // of 5 with 3 choices is reset to 0 before it is selected.
                                        if (ruleType < 0 || ruleType >= count) {
                                            ruleSub.type = 0
                                        }
                                        spType.setSelectionByIndex(ruleSub.type)
                                        etName.setText(ruleSub.name)
                                        etUrl.setText(ruleSub.url)
                                        alertBuilder.builder.setView(layout)
                                        alertBuilder.okButton(ActionDispatcher(2, ruleSubActivity, ruleSub, binding))
                                        AlertBuilder.cancelButton(alertBuilder)
                                        return unit
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the required views is missing, after which the case
                // returns null.
                ErrorHandlerWrapper.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
                return null
            }

            20 -> {
                val adapter = first as RuleSubAdapter
                val ruleSub = second as RuleSub
                val action = o as String
                // For "del", deletion runs in a coroutine on the IO dispatcher inside the
                // activity's lifecycle scope, so it is tied to that activity. Other actions are
                // ignored.
                if (action == "del") {
                    val activity = adapter.callBack
                    LifecycleScopes.scopeOf(activity).launch(Dispatchers.IO, block = RuleSubCoroutine(ruleSub, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                return unit
            }

            21 -> return served.InJar.lambda("FeatureNotificationService.o")

            22 -> return served.InJar.lambda("KtorServerKt.r")

            23 -> return served.InJar.lambda("WebSocketMcpKtorServerExtensionsKt.a")
            // Places the child with the layer block of a block layer node.
            24 -> {
                val child = first as MeasuredChild
                val node = second as BlockLayerNode
                PlacingScope.placeWithLayer(o as PlacingScope, child, node.layerBlock)
                return unit
            }

            // Same placement as case 24, but takes the layer block from a simple layer node.
            25 -> {
                val child = first as MeasuredChild
                val node = second as SimpleLayerNode
                PlacingScope.placeWithLayer(o as PlacingScope, child, node.layerBlock)
                return unit
            }

            // Configures the OkHttp request builder as a PUT of the stored body to the stored URL.
            26 -> {
                val str = first as String
                val body = second as PutRequestBody
                val builder = o as Request.Builder
                builder.url(str)
                builder.put(body)
                return unit
            }

            // Starts an asynchronous load of the chosen URI through the view model's coroutine
            // helper. Failures go to a BookInfoTask, and successes reach an ActionDispatcher that
            // holds the activity, the URI and the caller's callback.
            27 -> {
                val activity = first as BookInfoActivity
                val callback = second as Function1<*, *>
                val uri = o as Uri

                val viewModel = activity.viewModel
                val onResult = ActionDispatcher(3, activity, uri, callback)
                val task = CoroutineUtils.execute(viewModel, null, null, UriLoadTask(uri, null, 2), 31)
                val errorTask = BookInfoTask(viewModel, null, 1)
                task.errorCallback = CallbackAdapter(17, null, errorTask)
                val resultHandler = ResultHandler(onResult, null, 19)
                task.successCallback = CallbackAdapter(17, null, resultHandler)
                return unit
            }

            // Saves the checkbox state to the deleteBookOriginal preference before deleting, so
            // the deletion reads the value just chosen. Without a checkbox, the stored preference
            // is used unchanged.
            28 -> {
                val checkBoxRef = first as Ref.ObjectRef<*>
                val activity = second as BookInfoActivity

                val checkBox = checkBoxRef.element
                if (checkBox != null) {
                    val settings = AppSettings.instance
                    val checked = (checkBox as CheckBox).isChecked
                    FileUtils.putPrefBoolean(settings, "deleteBookOriginal", checked)
                }
                activity.viewModel.deleteBook(AppSettings.instance.deleteBookOriginal, BookInfoAction(activity, 10))
                return unit
            }

            else -> {
                val activity = first as BookInfoActivity
                val update = second as BookUpdate
                activity.viewModel.applyUpdate(update, BookInfoListener(activity, 12))
                return unit
            }
        }
    }
}
