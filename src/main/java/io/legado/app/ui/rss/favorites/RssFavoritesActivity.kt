package io.legado.app.ui.rss.favorites

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.rss.StarFragment
import app.ui.binding2.ViewBindingLambda
import com.google.android.material.tabs.TabLayout
import databinding.ActivityRssFavoritesBinding
import io.legado.app.data.appDb

/**
 * The RSS favourites screen (its binding from ViewBindingLambda kind 4): the star groups as tabs,
 * the selected group's stars in a [StarFragment] in the pager, read again each time it shows.
 */
class RssFavoritesActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener {
    val binding by lazy { ViewBindingLambda(this, 4).invoke() as ActivityRssFavoritesBinding }
    val starFragment = StarFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportFragmentManager.beginTransaction().add(binding.viewPager.id, starFragment, "stars").commit()
        binding.tabLayout.a(this)
        appDb.openDatabase().rawQuery("select distinct `group` from rssStars order by `group`", null).use { c ->
            while (c.moveToNext()) binding.tabLayout.addTab(c.getString(0))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        starFragment.group = tab.text.toString()
        starFragment.reload()
    }
}
