// A page whose list a search view's text filters (app/bridge/DispatchHolder kind 20): search shows the rows matching the key.
package searchable

interface SearchablePage {
    fun search(key: String?)
}
