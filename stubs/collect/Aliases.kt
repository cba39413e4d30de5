// Guava's ImmutableList under the renamed names collect.FrozenList (a list fixed once built) and collect.ListFactory
// (newBuilder), and the OkHttp log list under collect.HttpLogEntry (a list of entry.LogItem).
package collect

class FrozenList(items: List<Any?>) : AbstractList<Any?>() {
    private val items = ArrayList(items)
    override val size: Int get() = items.size
    override fun get(index: Int): Any? = items[index]

    class Builder {
        private val items = ArrayList<Any?>()
        fun add(item: Any?): Builder = apply { items.add(item) }
        fun build(): FrozenList = FrozenList(items)
    }
}

object ListFactory {
    @JvmStatic
    fun newBuilder(): FrozenList.Builder = FrozenList.Builder()
}

class HttpLogEntry {
    val items = ArrayList<entry.LogItem?>()

    fun add(item: entry.LogItem?) {
        items.add(item)
    }
}
