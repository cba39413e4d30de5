package io.legado.app.data.entities

/** A text replacement rule, row of the `replace_rules` table. */
data class ReplaceRule(
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var group: String? = null,
    var pattern: String = "",
    var replacement: String = "",
    var scope: String? = null,
    @set:JvmName("setEnabledValue")
    var isEnabled: Boolean = true,
    var isRegex: Boolean = true,
    var order: Int = 0,
) {
    /** Same as assigning [isEnabled]; callers use the setter form. */
    fun setEnabled(enabled: Boolean) {
        this.isEnabled = enabled
    }

    companion object {
        /** The rule's pattern as a Regex, made once it is asked for (ProviderSupplier kind 18). */
        @JvmStatic
        fun computeLazyValue(rule: ReplaceRule): Regex = Regex(rule.pattern)
    }
}
