package io.legado.app.ui.about

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.room.util.DBUtil
import app.core.DatabaseQuery
import io.legado.app.data.appDb
import search.QueryTextListener

/**
 * The reading records: each book read with its total reading time, newest-read order kept by the
 * table, filtered by the name typed in the search box.
 */
class ReadRecordActivity : AppCompatActivity() {

    private lateinit var searchView: SearchView
    private lateinit var list: TextView
    private var records: List<Pair<String, Long>> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchView = SearchView(this)
        list = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchView)
            addView(list)
        })
        searchView.setOnQueryTextListener(object : QueryTextListener {
            override fun onQueryChange(query: String) = filterRecords(query)

            override fun onQuerySubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }
        })
        records = loadRecords()
        filterRecords(null)
    }

    /** Book name (the URL when the book is not on the shelf) and summed reading time per book. */
    private fun loadRecords(): List<Pair<String, Long>> =
        DBUtil.performBlocking(appDb, true, false) { connection ->
            val statement = connection.prepare(
                "select coalesce(b.name, r.bookUrl), sum(r.readTime) from readRecord r " +
                    "left join books b on b.bookUrl = r.bookUrl group by r.bookUrl"
            )
            try {
                val rows = ArrayList<Pair<String, Long>>()
                while (statement.step()) rows.add(statement.getText(0) to statement.getLong(1))
                rows
            } finally {
                statement.close()
            }
        }

    /** Shows the records whose book name contains [text] (all of them for null or empty text). */
    fun filterRecords(text: String?) {
        val shown = if (text.isNullOrEmpty()) records else records.filter { it.first.contains(text) }
        list.text = shown.joinToString("\n", prefix = totals()) { (name, time) -> "$name  ${time / 60000} min" }
    }

    /** The books read and the reading time of all records (DatabaseQuery kinds 27 and the sum). */
    private fun totals(): String {
        val books = DBUtil.performBlocking(appDb, true, false, DatabaseQuery(27)) as Int
        val time = DBUtil.performBlocking(appDb, true, false, DatabaseQuery(-1)) as Long? ?: 0L
        return "$books books  ${time / 60000} min\n"
    }

    fun searchView(): SearchView = searchView
}
