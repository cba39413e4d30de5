package app.list

/** The order of a list's items chosen by [kind]; SwitchTask's case 24 sorts extra items by kind 25, their natural order. */
class ItemOrder(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
}
