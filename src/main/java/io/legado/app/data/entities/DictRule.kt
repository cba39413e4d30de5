package io.legado.app.data.entities

/** A dictionary lookup rule, row of the `dictRules` table, keyed by [name]. */
data class DictRule(
    var name: String = "",
    var urlRule: String = "",
    var showRule: String = "",
    @set:JvmName("setEnabledValue")
    var enabled: Boolean = true,
    var sortNumber: Int = 0,
) {
    /** Same as assigning [enabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
