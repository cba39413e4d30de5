/*
 * Shows a pull-to-refresh list of recommended book sections for the audience chosen by the
 * newInstance flag. onCreateView builds the view tree in code and then calls load. On a first
 * load, load shows cached sections right away, then builds the feed off the main thread and hands
 * each partial result to show as it arrives. show hides the status text and replaces the adapter
 * with sections sorted by type, with ad placeholders added by withAds. Pulling down reruns load
 * with fromRefresh set, which also scrolls to the top and shows the book count in a toast.
 */
package io.legado.app.feed

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.dp

/** 推荐页 Fragment：展示推荐书籍，支持下拉刷新。 */
class RecommendFragment : Fragment() {

    companion object {
        private const val ARG_MALE = "male"

        /**
         * The flag is stored in the arguments Bundle so it survives fragment recreation, and
         * onCreate reads it back.
         */
        fun newInstance(male: Boolean) = RecommendFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_MALE, male) }
        }
    }

    private var male = true
    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to true when no arguments were set or the key is missing.
        male = arguments?.getBoolean(ARG_MALE, true) ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(FeedColors.BG)
        }

        // SwipeRefresh wraps the RecyclerView for pull-to-refresh
        swipe = SwipeRefreshLayout(ctx).apply {
            setColorSchemeColors(FeedColors.ACCENT_INK)
            setProgressBackgroundColorSchemeColor(FeedColors.BG)
            setOnRefreshListener { load(fromRefresh = true) }
        }
        list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            setBackgroundColor(FeedColors.BG)
            clipToPadding = false
            setPadding(0, 0, 0, 8f.dp.toInt())
        }
        swipe.addView(list)
        // Width matches the parent and height is 0 with weight 1, so the refresh layout fills
        // whatever space the status text below it leaves.
        root.addView(swipe, LinearLayout.LayoutParams(-1, 0, 1f))

        emptyView = TextView(ctx).apply {
            text = "正在加载推荐…"
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            visibility = View.VISIBLE
        }
        root.addView(emptyView)

        // This call must come after swipe, list and emptyView are assigned, because load and show
        // use all three lateinit fields.
        load(fromRefresh = false)
        return root
    }

    private fun load(fromRefresh: Boolean) {
        // Only the first load shows the cache, so a refresh keeps the current list on screen until
        // new data arrives.
        if (!fromRefresh) {
            val cached = FeedAggregator.loadCache(male)
            if (cached.isNotEmpty()) show(cached) else {
                emptyView.visibility = View.VISIBLE
                emptyView.text = "正在加载推荐…"
            }
        }
        lifecycleScope.launch {
            var last: List<FeedSection> = emptyList()
            val secs = withContext(Dispatchers.IO) {
                runCatching {
                    FeedAggregator.buildProgressive(male) { partial ->
                        last = partial
                        // The callback runs on the IO dispatcher, so rendering is posted to the UI
                        // thread, and it is skipped when the fragment has no activity.
                        activity?.runOnUiThread { show(partial) }
                    }
                }.getOrDefault(emptyList())
            }
            swipe.isRefreshing = false
            // If building threw or returned nothing, the last partial result is used instead.
            val finalSecs = secs.ifEmpty { last }
            if (finalSecs.isEmpty()) {
                // With a non-empty cache, whatever is already shown stays, and no error text
                // appears.
                if (FeedAggregator.loadCache(male).isEmpty()) {
                    emptyView.visibility = View.VISIBLE
                    emptyView.text = "加载失败，下拉重试"
                }
                return@launch
            }
            val sorted = finalSecs.sortedBy { it.type }
            show(sorted)
            // 下拉刷新时提示更新的书籍数量
            if (fromRefresh) {
                list.scrollToPosition(0)
                val n = sorted.sumOf { it.books.size }
                toast("已更新 $n 本")
            }
        }
    }

    private fun show(sections: List<FeedSection>) {
        emptyView.visibility = View.GONE
        val withAds = withAds(sections.sortedBy { it.type })
        // A new adapter is set on every call, so each partial result rebuilds the whole list.
        // Tapping a book starts a search by its title.
        list.adapter = FeedSectionAdapter(withAds) { book -> BookOpener.startSearch(requireContext(), book.title) }
    }

    /** 每隔 2 个书架插 1 个广告卡（type=99），尾部不插 */
    private fun withAds(input: List<FeedSection>): List<FeedSection> {
        val out = ArrayList<FeedSection>(input.size + 2)
        input.forEachIndexed { i, s ->
            out.add(s)
            // An ad placeholder with a blank title, type 99 and no books follows every second
            // section unless that section is the last. For A,B,C,D,E the result is
            // A,B,ad,C,D,ad,E, and A,B gets no ad.
            if ((i + 1) % 2 == 0 && i != input.lastIndex) out.add(FeedSection("", 99, emptyList()))
        }
        return out
    }

    private fun toast(msg: String) =
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
}
