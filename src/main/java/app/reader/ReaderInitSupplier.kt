/*
 * Acts as a zero-argument factory whose result, returned as Any?, depends entirely on caseId.
 * Cases range from preconfigured paints and empty maps to config lookups, asset decoding and a
 * backup folder path. Some cases only run side effects, posting config update events or resetting
 * the reading session, and return Unit. Callers must cast the result to the type their case
 * yields. Any id not listed, including negative ones, falls to an anti-aliased paint driven by
 * FolderConfig.
 */
package app.reader

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.autotask.BookSession
import app.store.JsonUtils as ConfigKeys
import io.legado.app.data.appDb
import app.event.ActionRegistry as EventChannel
import app.handler.ReadBookHandler
import app.context.AppContextHolder
import app.parse.Base64Codec
import app.parse.FileUtils
import app.parse.GsonProvider
import app.parse.RequestParams
import app.parse.StringUtils
import app.prefs.FolderConfig
import app.readmenu.ReaderListeners
import convert.TypeHolder
import com.google.gson.reflect.TypeToken
import com.moread.reader.R
import ktorlambdas.ApplicationPluginKt
import ktorlambdas.CreatePluginUtilsKt
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * caseId is fixed at construction, so one instance always produces the same kind of value.
 */
class ReaderInitSupplier(val caseId: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> ReadBookHandler(11)
            // Cases 1, 13, 14 and 15 all call RequestParams with the same first argument 14 and
            // differ only by key.
            1 -> RequestParams.requestParams(14, "nostr_review_drafts")
            2 -> appDb.bookSourceDao.all
            3 -> {
                // Cases 3 to 5 build centered, anti-aliased text paints that differ only in
                // typeface: unset, bold, and default.
                val paint: Paint = TextPaint()
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.CENTER
                paint
            }
            4 -> {
                val paint: Paint = TextPaint()
                paint.typeface = Typeface.DEFAULT_BOLD
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.CENTER
                paint
            }
            5 -> {
                val paint: Paint = TextPaint()
                paint.typeface = Typeface.DEFAULT
                paint.isAntiAlias = true
                paint.textAlign = Paint.Align.CENTER
                paint
            }
            6 -> {
                // A scope that is cancelled from the start
                val scope = CoroutineScope(EmptyCoroutineContext)
                scope.cancel()
                scope
            }
            7 -> ApplicationPluginKt.a()
            8 -> CreatePluginUtilsKt.d()
            9 -> CreatePluginUtilsKt.e()
            10 -> Unit
            11 -> HashMap<Any?, Any?>()
            12 -> ConcurrentHashMap<Any, Any>()
            13 -> RequestParams.requestParams(14, "explore")
            14 -> RequestParams.requestParams(14, "exploreContainerBooks")
            15 -> RequestParams.requestParams(14, "rssSortUrl")
            16 -> {
                // Each line of the asset is a Base64 encoded entry
                try {
                    // Any exception while opening, reading or decoding is caught below. One bad
                    // line therefore discards every entry and yields an empty set.
                    val stream = AppContextHolder.appCtx().assets.open("18PlusList.txt")
                    val bytes = stream.readBytes()
                    val lines = StringUtils.split(String(bytes, Charsets.UTF_8), arrayOf("\n"))
                    // Collecting into a set collapses duplicate lines into one entry.
                    lines.map { String(Base64Codec.decode(it, 0), Charsets.UTF_8) }.toSet()
                } catch (e: Exception) {
                    emptySet<String>()
                }
            }
            17 -> AppContextHolder.appCtx().getString(R.string.chapter_list_empty)
            18 -> FolderConfig.getBookFiles()
            19 -> 16
            20 -> "Chapters is empty"
            21 -> {
                // Each current interaction listener's id is removed from the map held by
                // TypeHolder. After that loop, one upConfig event carrying code 5 is posted.
                val listeners = ReaderListeners.interactionListeners.toTypedArray()
                for (listener in listeners) {
                    (TypeHolder.getInstance().value as HashMap<Any?, Any?>).remove(listener.id)
                }
                EventChannel.get("upConfig").post(arrayListOf(5))
                Unit
            }
            22 -> {
                // All three codes go out in a single upConfig event rather than three separate
                // posts.
                EventChannel.get("upConfig").post(arrayListOf(8, 9, 6))
                Unit
            }
            23 -> {
                // The backup folder under the app's files directory is created on first use. Its
                // absolute path is returned either way.
                val file = FileUtils.getFile(AppContextHolder.appCtx().filesDir, "backup")
                if (!file.exists()) {
                    file.mkdirs()
                }
                file.absolutePath
            }
            // Lists backup file names: 25 JSON files plus config.xml.
            24 -> arrayOf(
                "bookshelf.json", "bookmark.json", "highlight.json", "highlightRule.json",
                "bookGroup.json", "bookSource.json", "rssSources.json", "rssStar.json", "replaceRule.json",
                "readRecord.json", "searchHistory.json", "sourceSub.json", "txtTocRule.json", "httpTTS.json",
                "keyboardAssists.json", "dictRule.json", "servers.json", "nostrAccount.json", "autoTask.json",
                "exploreContainer.json", "directLinkUploadRule.json", "readConfig.json", "shareReadConfig.json",
                "themeConfig.json", "coverRule.json", "config.xml"
            )
            25 -> {
                // readText sits outside runCatching, so a missing or unreadable file throws out of
                // invoke. Only a parse failure or a non-map result falls back to an empty map. For
                // example, empty text makes fromJson return null, the cast fails, getOrNull gives
                // null, and an empty map is returned.
                val configText = RequestParams.instance.getFile(ConfigKeys.fileName).readText()
                val gson = GsonProvider.get()
                val map = runCatching {
                    val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
                    val parsed: Any? = gson.fromJson(configText, type)
                    parsed as HashMap<String, Boolean>
                }.getOrNull()
                map ?: HashMap<String, Boolean>()
            }
            26 -> {
                // Case 26 clears the reading session state and returns Unit.
                BookSession.reset()
                Unit
            }
            27 -> null
            // Case 28 gives a plain Paint with default settings, unlike the fallback below, which
            // applies the anti-alias preference.
            28 -> Paint()
            else -> {
                // Anti-aliasing follows the current FolderConfig value at the time of the call.
                val paint = Paint()
                paint.isAntiAlias = FolderConfig.antiAlias
                paint
            }
        }
    }
}
