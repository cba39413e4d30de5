package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.mcp.bridge.ActionDispatcher
import app.palette.AppTheme
import io.legado.app.ui.config.BottomBarSkin
import binding.MainBinding
import main.MainPagerAdapter
import navigation.ItemSelectedListener
import prefs.PrefUtils

/**
 * The main screen: bookshelf, discovery, RSS and "my" pages in a pager under a bottom navigation.
 * The navigation's menu callback (app.compat.ProxyHolder) switches pages for this activity, its
 * selected and reselected listener, and scrolls a list to the top on a quick second tap.
 */
class MainActivity : AppCompatActivity(), ItemSelectedListener {

    @JvmField val discoveryId = 1
    @JvmField val legacyDiscoveryId = 2
    @JvmField val rssId = 3
    @JvmField val myConfigId = 4
    @JvmField var fragmentIds = arrayOf(0, discoveryId, rssId, myConfigId)
    @JvmField var lastBookshelfTapTime = 0L
    @JvmField var lastDiscoveryTapTime = 0L

    /** The pages that exist, by id (bookshelf 0, discoveryId or legacyDiscoveryId, rssId, myConfigId). */
    val fragmentMap = HashMap<Int, Fragment>()

    private val adapter by lazy { ActionDispatcher(this, 19).invoke() as MainPagerAdapter }

    /** The owner of the main screen's background tasks. */
    val viewModel: MainViewModel by lazy { MainViewModel() }

    lateinit var binding: MainBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = adapter
        binding.bottomNavigationView.setOnItemSelectedListener(this)
        binding.bottomNavigationView.setOnItemReselectedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The discovery page follows the "legacyExplore" preference, which may have changed.
        adapter.notifyDataSetChanged()
        // The theme's background and bottom-bar colours (AppTheme), which the theme settings may have changed.
        binding.root.setBackgroundColor(AppTheme.backgroundColor(this))
        binding.bottomNavigationView.setBackgroundColor(AppTheme.bottomBackgroundColor(this))
        BottomBarSkin.applyTo(binding.bottomNavigationView.menu, resources)
    }

    fun legacyExplore(): Boolean = PrefUtils.getBoolean(this, "legacyExplore", false)

    fun fragmentIdAt(index: Int): Int = fragmentIds[index]

    fun findFragment(id: Int): Fragment? = fragmentMap[id]
}
