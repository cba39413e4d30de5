/*
 * Shows a pull-to-refresh list of topics fetched through FeedApi.topics, with a hint line below
 * the list. onCreateView builds the refresh layout, the list and the hint, then calls load, which
 * also serves as the refresh handler. load fetches on the IO dispatcher and turns any thrown error
 * into an empty list. Back in lifecycleScope, it either shows the hint or installs a new
 * TopicAdapter. Tapping a topic opens TopicDetailActivity with the topic's id and title.
 */
package io.legado.app.feed

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.dpToPx

/**
 * 「书荒」Tab —— 话题（合集）列表，下拉刷新。加载失败时显示提示。
 */
class ShuhuangFragment : Fragment() {

    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var list: RecyclerView
    /**
     * Becomes visible only after a load that ends with no topics.
     */
    private lateinit var hint: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(FeedColors.BG)
        }
        swipe = SwipeRefreshLayout(ctx).apply {
            setColorSchemeColors(FeedColors.ACCENT_INK)
            setProgressBackgroundColorSchemeColor(FeedColors.BG)
            // Pulling down runs load again, which restarts the spinner and the fetch.
            setOnRefreshListener { load() }
        }
        list = RecyclerView(ctx).apply {
            layoutManager = LinearLayoutManager(ctx)
            setBackgroundColor(FeedColors.BG)
            clipToPadding = false
            setPadding(dpToPx(10f).toInt(), dpToPx(8f).toInt(), dpToPx(10f).toInt(), dpToPx(12f).toInt())
        }
        swipe.addView(list)
        // Zero height with weight 1 lets the refresh layout take all the height not used by the
        // hint below it.
        root.addView(swipe, LinearLayout.LayoutParams(-1, 0, 1f))

        hint = TextView(ctx).apply {
            text = "正在加载书荒话题…"
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            gravity = android.view.Gravity.CENTER
            visibility = View.GONE
        }
        root.addView(hint)
        // Called after swipe, list and hint are all assigned, since load uses each of them.
        load()
        return root
    }

    private fun load() {
        // Turned on before the fetch, so the first load shows the spinner just as a manual pull
        // does.
        swipe.isRefreshing = true
        lifecycleScope.launch {
            // 请求失败时按空列表处理
            val topics = withContext(Dispatchers.IO) {
                runCatching { FeedApi.topics() }.getOrDefault(emptyList())
            }
            swipe.isRefreshing = false
            // An empty result, whether from an error or from a server returning no topics, shows
            // the same retry text. The previous adapter is left in place, so earlier topics stay
            // on screen.
            if (topics.isEmpty()) {
                hint.visibility = View.VISIBLE
                hint.text = "话题加载失败，下拉重试"
            } else {
                hint.visibility = View.GONE
                // Each successful load builds a new adapter and jumps back to the first row.
                list.adapter = TopicAdapter(topics) { t -> openTopic(t) }
                list.scrollToPosition(0)
            }
        }
    }

    private fun openTopic(t: TopicItem) {
        val intent = Intent(requireContext(), TopicDetailActivity::class.java).apply {
            // The topic's topic_id and title are passed as the extras "topicId" and "title".
            putExtra("topicId", t.topic_id)
            putExtra("title", t.title)
        }
        startActivity(intent)
    }
}
