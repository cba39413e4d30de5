// An entry of a choice list: the title shown and the value it stands for.
package io.legado.app.lib.dialogs

data class SelectItem<T>(val title: String, val value: T)
