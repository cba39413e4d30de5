package main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.rss.RssFragment
import bookshelf.BookshelfFragment
import discovery.DiscoveryListFragment
import discovery.DiscoveryPageFragment
import io.legado.app.ui.main.MainActivity

/**
 * The main screen's pages, one per entry of the activity's fragmentIds: bookshelf, discovery, RSS
 * and "my". The discovery slot holds DiscoveryListFragment under legacyDiscoveryId when the
 * "legacyExplore" preference is on, else DiscoveryPageFragment under discoveryId; each page is
 * recorded in the activity's fragmentMap under its id while it exists.
 */
class MainPagerAdapter(private val activity: MainActivity) :
    FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The id of the page at position, with the discovery slot resolved by the preference. */
    fun idAt(position: Int): Int {
        val id = activity.fragmentIdAt(position)
        return if (id == activity.discoveryId && activity.legacyExplore()) activity.legacyDiscoveryId else id
    }

    override fun getCount(): Int = activity.fragmentIds.size

    override fun getItem(position: Int): Fragment = when (idAt(position)) {
        activity.discoveryId -> DiscoveryPageFragment()
        activity.legacyDiscoveryId -> DiscoveryListFragment()
        activity.rssId -> RssFragment()
        activity.myConfigId -> MyFragment()
        else -> BookshelfFragment()
    }

    /** A discovery page of the kind the preference no longer asks for is dropped and made anew. */
    override fun getItemPosition(`object`: Any): Int {
        val legacy = activity.legacyExplore()
        return when {
            `object` is DiscoveryPageFragment && legacy -> POSITION_NONE
            `object` is DiscoveryListFragment && !legacy -> POSITION_NONE
            else -> POSITION_UNCHANGED
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        activity.fragmentMap[idAt(position)] = fragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        activity.fragmentMap.values.remove(`object`)
        super.destroyItem(container, position, `object`)
    }
}
