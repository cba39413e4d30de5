package app.list

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list screen's data as SwitchTask's case 24 sends it on: the loaded [items] and the [extraItems] added after
 * them in [ItemOrder]. Nothing in the tree makes one yet.
 */
class ListModel {
    val items = MutableStateFlow<List<Any?>>(emptyList())
    val extraItems = ArrayList<Any?>()
}
