package io.legado.app.data.entities

/** An RSS source, row of the `rssSources` table, keyed by [sourceUrl]. */
data class RssSource(
    var sourceUrl: String = "",
    /** Address or script of the source's sort list; null or blank when it has none. */
    var sortUrl: String? = null,
    @set:JvmName("setEnabledValue")
    var enabled: Boolean = true,
) {
    /** Same as assigning [enabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
