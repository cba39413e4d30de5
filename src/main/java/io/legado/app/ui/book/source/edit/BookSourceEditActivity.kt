package io.legado.app.ui.book.source.edit

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource

/**
 * The book-source editor. Written so far: the source being edited (the one whose url came as the
 * extra "sourceUrl", or a new one) and the form of its name, url and group; [applyName] renames it; [refreshFields] shows
 * the source's values in the form again.
 */
class BookSourceEditActivity : AppCompatActivity() {

    companion object {
        /** Read by compiled callers only to make sure the class is initialised. */
        @JvmField
        var stateFlags: Int = 0
    }

    /** The source the form edits. */
    var source: BookSource = BookSource()

    private lateinit var nameField: EditText
    private lateinit var urlField: EditText
    private lateinit var groupField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("sourceUrl")?.let { url ->
            appDb.bookSourceDao.getBookSource(url)?.let { source = it }
        }
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        nameField = EditText(this).also { form.addView(it) }
        urlField = EditText(this).also { form.addView(it) }
        groupField = EditText(this).also { form.addView(it) }
        setContentView(form)
        refreshFields()
    }

    /** Gives the source a new name, and shows it in the form. */
    fun applyName(name: String) {
        source.bookSourceName = name
        refreshFields()
    }

    /** Shows the source's name, url and group in the form. */
    fun refreshFields() {
        if (!::nameField.isInitialized) return
        nameField.setText(source.bookSourceName)
        urlField.setText(source.bookSourceUrl)
        groupField.setText(source.bookSourceGroup.orEmpty())
    }
}
