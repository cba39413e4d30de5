package io.legado.app.data.entities

/** A text replacement rule, row of the `replace_rules` table. */
data class ReplaceRule(
    @set:JvmName("setEnabledValue")
    var isEnabled: Boolean = true,
) {
    /** Same as assigning [isEnabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }
}
