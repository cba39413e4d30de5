/*
 * Performs one action on an RSS source picked by mode: 0 disables it and saves it, 3 saves it as
 * is, 1 resolves its sort URL, 2 and 4 return its variable, and any other mode reads a setting
 * keyed by the MD5 of source URL plus sort URL.
 */
package app.rss

import app.data.AppContext
import app.parse.AppSettings
import app.source.SourceSettingsHolder
import com.raldabex.rhino.enterRhinoContext
import io.legado.app.data.entities.RssSource
import io.legado.app.utils.MD5Utils
import kotlinx.coroutines.CoroutineScope
import org.htmlunit.corejs.javascript.Context
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

// Runs one of several background tasks on an RSS source, selected by mode.
class RssSourceTask(val source: RssSource, val mode: Int) : suspend (CoroutineScope) -> Any? {
   override suspend fun invoke(scope: CoroutineScope): Any? {
      return when (mode) {
         0 -> {
            source.enabled = false
            AppContext.database().rssSourceDao().update(source)
            Unit
         }
         1 -> {
            val sortUrl = source.sortUrl
            if (sortUrl.isNullOrBlank()) {
               // With no sort URL, the source URL itself is the result.
               return source.sourceUrl
            }
            var url: String = sortUrl
            if (url.startsWith("<js>") || url.startsWith("@js:")) {
               // Strips the four-character prefix, and for the <js> form also cuts everything from
               // the last '<', so "<js>a</js>" yields "a".
               val jsStr = if (url.startsWith("@")) url.substring(4) else url.substring(4, url.lastIndexOf("<"))
               // The script runs with the caller's context, minus its dispatcher.
               val context = coroutineContext
               val rhinoContext = enterRhinoContext()
               val previousContext = rhinoContext.coroutineContext
               rhinoContext.coroutineContext = context.minusKey(ContinuationInterceptor)
               // The finally block restores the saved context and exits Rhino even when evalJS
               // throws, so each enter is paired with one exit.
               val result = try {
                  source.evalJS(jsStr)?.toString()
               } finally {
                  rhinoContext.coroutineContext = previousContext
                  Context.exit()
               }
               // A null or blank script result keeps the raw sort URL.
               if (!result.isNullOrBlank()) {
                  url = result
               }
            }
            if (url.contains("::")) {
               url.split("::")[1]
            } else {
               url
            }
         }
         2 -> source.getVariable()
         3 -> {
            AppContext.database().rssSourceDao().update(source)
            Unit
         }
         4 -> source.getVariable()
         else -> (SourceSettingsHolder.instance.value as AppSettings).get(MD5Utils.md5Encode(source.sourceUrl + source.sortUrl))
      }
   }
}
