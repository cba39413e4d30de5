package items

/** An item of a pick list: the [value] handed on when picked and the [title] shown. */
data class SelectItem(val value: Any?, val title: String)
