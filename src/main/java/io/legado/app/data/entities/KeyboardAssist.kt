package io.legado.app.data.entities

/** A key of the editor's input-assist bar, row of the `keyboardAssists` table. */
data class KeyboardAssist(
    var type: Int = 0,
    var key: String = "",
    var value: String = "",
    var serialNo: Int = 0,
)
