// The search key of a screen's list (app/bridge/DispatchHolder kinds 1 and 2): search keeps the trimmed key and hands it to the screen's onSearch.
package searchable

class SearchKeyModel {
    var key: String = ""
        private set

    @JvmField
    var onSearch: ((String) -> Unit)? = null

    fun search(key: String?) {
        this.key = key?.trim().orEmpty()
        onSearch?.invoke(this.key)
    }
}
