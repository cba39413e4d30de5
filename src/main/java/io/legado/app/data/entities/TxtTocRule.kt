package io.legado.app.data.entities

/** A rule that splits a plain-text book into chapters, row of the `txtTocRules` table. */
data class TxtTocRule(
    var id: Long = System.currentTimeMillis(),
    var name: String = "",
    var rule: String = "",
    var example: String? = null,
    var serialNumber: Int = -1,
    @set:JvmName("setEnableValue")
    var enable: Boolean = true,
) {
    /** Same as assigning [enable]; callers use the setter form. */
    fun setEnable(enable: Boolean) {
        this.enable = enable
    }
}
