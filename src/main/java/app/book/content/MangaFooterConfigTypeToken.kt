/*
 * Captures MangaFooterConfig as a full type for Gson parsing calls.
 */
package app.book.content

import com.google.gson.reflect.TypeToken
import io.legado.app.ui.book.manga.config.MangaFooterConfig

class MangaFooterConfigTypeToken : TypeToken<MangaFooterConfig>()
