// The app's online cover search settings: whether covers are searched online, the search URL and the
// rule that reads the cover from the answer. The rule is kept as JSON in the app's preferences.
package io.legado.app.model

import app.context.AppContextHolder
import app.parse.FileUtils
import app.parse.GsonProvider

object BookCover {

    private const val PREF_COVER_RULE = "coverRule"

    /** How covers are searched online: [searchUrl] is fetched and [coverRule] reads the cover from it. */
    data class CoverRule(
        var enable: Boolean = false,
        var searchUrl: String = "",
        var coverRule: String = "",
    )

    /** The stored rule, or an empty disabled one when none is stored (or it can't be read). */
    fun getCoverRule(): CoverRule {
        val json = FileUtils.getPref(AppContextHolder.get(), PREF_COVER_RULE, null)
        if (json.isNullOrBlank()) return CoverRule()
        return runCatching { GsonProvider.getGson().fromJson(json, CoverRule::class.java) }.getOrNull()
            ?: CoverRule()
    }

    /** Stores [rule], replacing the one stored before. */
    fun saveCoverRule(rule: CoverRule) {
        FileUtils.putPref(AppContextHolder.get(), PREF_COVER_RULE, GsonProvider.getGson().toJson(rule))
    }

    /** The default covers (CoverFragment's pick) of the night or the day theme, shown on a book without a cover. */
    fun getDefaultCoverPaths(isNight: Boolean): List<String> =
        listOfNotNull(FileUtils.getPref(AppContextHolder.get(), if (isNight) "defaultCoverDark" else "defaultCover", null))

    /** Stores the default covers of the night or the day theme (one is kept, the first; none forgets it). */
    fun saveDefaultCoverPaths(paths: List<String>, isNight: Boolean) {
        val key = if (isNight) "defaultCoverDark" else "defaultCover"
        val first = paths.firstOrNull()
        if (first == null) FileUtils.removePreference(AppContextHolder.get(), key) else FileUtils.putPref(AppContextHolder.get(), key, first)
    }

    /** Forgets the stored rule, so online cover search is off again. */
    fun delCoverRule() {
        FileUtils.removePreference(AppContextHolder.get(), PREF_COVER_RULE)
    }
}
