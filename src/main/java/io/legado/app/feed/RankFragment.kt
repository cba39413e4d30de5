/*
 * Builds a two-pane ranking screen entirely in code: a fixed-width navigation list on the left and
 * a content list on the right. The right pane switches between a two-column grid for categories
 * and a one-column list for books. Data is fetched on the IO dispatcher and then applied on the
 * main thread. Any fetch that throws yields an empty list. The male flag is read at each fetch, so
 * changing it affects only later requests.
 */
package io.legado.app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import units.dp

/** 排行页：左侧导航（全部分类 + 各榜单），右侧为分类网格或书籍列表。 */
class RankFragment : Fragment() {
    var male = true
    /**
     * The same list instance is handed to leftAdapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val navItems = mutableListOf<NavItem>()
    private lateinit var leftAdapter: NavAdapter
    private lateinit var rightAdapter: ContentAdapter
    private lateinit var leftList: RecyclerView
    private lateinit var rightList: RecyclerView

    /**
     * KIND_ALL marks the single all-categories entry, and KIND_RANK marks rank entries, which also
     * carry an actionId.
     */
    companion object { const val KIND_ALL = 0; const val KIND_RANK = 1 }

    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(FeedColors.BG)
        }
        leftList = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            setBackgroundColor(FeedColors.BAR)
            // A height of -1 is MATCH_PARENT.
            layoutParams = LinearLayout.LayoutParams(dp(96f).toInt(), -1)
        }
        leftAdapter = NavAdapter(navItems, ::onNavSelected)
        leftList.adapter = leftAdapter
        root.addView(leftList)
        rightList = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            setBackgroundColor(FeedColors.BG)
            // A width of 0 with weight 1 makes this pane take all the width left after the 96dp
            // nav column.
            layoutParams = LinearLayout.LayoutParams(0, -1, 1f)
            setPadding(dp(8f).toInt(), dp(8f).toInt(), dp(8f).toInt(), dp(8f).toInt())
        }
        rightAdapter = ContentAdapter(
            { BookOpener.startSearch(requireContext(), it.title) },
            { openCategory(it) }
        )
        rightList.adapter = rightAdapter
        root.addView(rightList)
        // Both adapters must be assigned before this, because the launched coroutine uses them.
        load()
        return root
    }

    private fun load() {
        lifecycleScope.launch {
            val (fenlei, ranks) = withContext(Dispatchers.IO) {
                runCatching {
                    FeedApi.categories(male) to FeedApi.rankEntries(male)
                }.getOrElse { emptyList<CategoryEntry>() to emptyList() }
            }
            navItems.clear()
            navItems.add(NavItem("全部分类", KIND_ALL))
            ranks.forEach { navItems.add(NavItem(it.title, KIND_RANK, it.actionId)) }
            leftAdapter.notifyDataSetChanged()
            rightAdapter.submitCategories(fenlei)
            // The grid is set after the categories are submitted, so categories appear two per
            // row.
            rightList.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    private fun onNavSelected(nav: NavItem) {
        leftAdapter.setSelected(nav.label)
        leftAdapter.notifyDataSetChanged()
        if (nav.kind == KIND_ALL) {
            lifecycleScope.launch {
                val list = withContext(Dispatchers.IO) { runCatching { FeedApi.categories(male) }.getOrElse { emptyList() } }
                rightList.layoutManager = GridLayoutManager(requireContext(), 2)
                rightAdapter.submitCategories(list)
            }
        } else {
            lifecycleScope.launch {
                val list = withContext(Dispatchers.IO) {
                    // The male flag is passed here as the string "boy" or "girl" rather than as a
                    // boolean.
                    runCatching { FeedApi.rankBooks(if (male) "boy" else "girl", nav.actionId, 0) }.getOrElse { emptyList() }
                }
                rightList.layoutManager = LinearLayoutManager(requireContext())
                rightAdapter.submitBooks(list)
            }
        }
    }

    private fun openCategory(cat: CategoryEntry) {
        // The pane switches to a single-column list and is emptied before the fetch starts, so the
        // old category grid does not stay visible while loading.
        rightList.layoutManager = LinearLayoutManager(requireContext())
        rightAdapter.submitBooks(emptyList())
        Toast.makeText(requireContext(), "正在加载「${cat.name}」…", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch {
            val books = withContext(Dispatchers.IO) {
                runCatching { FeedApi.booksByCategory(male, cat.name) }.getOrElse { emptyList() }
            }
            rightAdapter.submitBooks(books)
            // The empty-result notice also shows when the fetch failed, because failures become an
            // empty list.
            if (books.isEmpty()) Toast.makeText(requireContext(), "「${cat.name}」暂无数据", Toast.LENGTH_SHORT).show()
        }
    }
}
