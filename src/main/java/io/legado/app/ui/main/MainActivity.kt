package io.legado.app.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import binding.MainBinding
import navigation.ItemSelectedListener

/**
 * The main screen: bookshelf, discovery, RSS and "my" pages in a pager under a bottom navigation.
 */
class MainActivity : AppCompatActivity(), ItemSelectedListener {

    @JvmField val discoveryId = 1
    @JvmField val legacyDiscoveryId = 2
    @JvmField val rssId = 3
    @JvmField val myConfigId = 4
    @JvmField var fragmentIds = arrayOf(0, discoveryId, rssId, myConfigId)
    @JvmField var lastBookshelfTapTime = 0L
    @JvmField var lastDiscoveryTapTime = 0L

    lateinit var binding: MainBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavigationView.setOnItemSelectedListener(this)
        binding.bottomNavigationView.setOnItemReselectedListener(this)
    }
}
