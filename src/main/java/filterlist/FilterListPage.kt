// A rule list filtered by a search key (app/bridge/DispatchHolder kinds 9 and 10): searchKey the key, refreshList shows the rules matching it.
package filterlist

interface FilterListPage {
    var searchKey: String

    fun refreshList()
}
