package io.legado.app.feed

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.dpToPx

/**
 * One book-list topic (opened from the topics tab with the extras topicId and title): its title,
 * subscriber count and intro from [FeedApi.topicDetail], then its books in a three-column grid; a
 * tap on a book searches its title. A failed load says so under the title.
 */
class TopicDetailActivity : AppCompatActivity() {

    private lateinit var titleView: TextView
    private lateinit var tipsView: TextView
    private lateinit var introView: TextView
    private lateinit var statusView: TextView
    private lateinit var books: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val side = 16f.dpToPx().toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(FeedColors.BG)
        }
        titleView = TextView(this).apply {
            text = intent.getStringExtra("title").orEmpty()
            setTextColor(FeedColors.TEXT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
            typeface = Typeface.DEFAULT_BOLD
            setPadding(side, 14f.dpToPx().toInt(), side, 0)
        }
        tipsView = TextView(this).apply {
            setTextColor(FeedColors.ACCENT)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setPadding(side, 6f.dpToPx().toInt(), side, 0)
            visibility = View.GONE
        }
        introView = TextView(this).apply {
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding(side, 8f.dpToPx().toInt(), side, 0)
            visibility = View.GONE
        }
        statusView = TextView(this).apply {
            text = "正在加载话题…"
            setTextColor(FeedColors.SUB)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setPadding(side, 12f.dpToPx().toInt(), side, 0)
        }
        books = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@TopicDetailActivity, 3)
            setBackgroundColor(FeedColors.BG)
            setPadding(10f.dpToPx().toInt(), 12f.dpToPx().toInt(), 10f.dpToPx().toInt(), 12f.dpToPx().toInt())
        }
        root.addView(titleView)
        root.addView(tipsView)
        root.addView(introView)
        root.addView(statusView)
        root.addView(books, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        loadDetail(intent.getStringExtra("topicId").orEmpty())
    }

    private fun loadDetail(topicId: String) {
        lifecycleScope.launch {
            val detail = withContext(Dispatchers.IO) {
                if (topicId.isBlank()) null else runCatching { FeedApi.topicDetail(topicId) }.getOrNull()
            }
            if (detail == null) {
                statusView.text = "话题加载失败"
                return@launch
            }
            if (detail.title.isNotBlank()) titleView.text = detail.title
            tipsView.text = detail.tips
            tipsView.visibility = if (detail.tips.isBlank()) View.GONE else View.VISIBLE
            introView.text = detail.content
            introView.visibility = if (detail.content.isBlank()) View.GONE else View.VISIBLE
            if (detail.books.isEmpty()) {
                statusView.text = "这个话题还没有书"
            } else {
                statusView.text = "共 ${detail.books.size} 本"
                books.adapter = BookCardAdapter(detail.books) { book ->
                    BookOpener.startSearch(this@TopicDetailActivity, book.title)
                }
            }
        }
    }
}
