package io.legado.app.ui.book.info

import android.os.Bundle
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * The book details screen, so far only as far as the shelf uses it: the cover, name, author and
 * address given as the extras coverUrl, name, author and bookUrl.
 */
class BookInfoActivity : AppCompatActivity() {

    /** The screen's background work (archive entry import). */
    val viewModel by lazy { BookInfoViewModel(applicationContext) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val cover = ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LinearLayout.LayoutParams((96 * density).toInt(), (132 * density).toInt())
        }
        Glide.with(cover).load(intent.getStringExtra("coverUrl").orEmpty()).c().into(cover)
        root.addView(cover)
        root.addView(TextView(this).apply {
            text = intent.getStringExtra("name").orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        })
        root.addView(TextView(this).apply {
            text = intent.getStringExtra("author").orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        })
        root.addView(TextView(this).apply {
            text = intent.getStringExtra("bookUrl").orEmpty()
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        })
        setContentView(root)
    }

    companion object {
        /** Compose's class-stability marker; callers read it only to load the class. */
        @JvmField val stability: Int = 0

        /** The same marker under the name other compiled callers read (y). */
        @JvmField val y: Int = 0
    }
}
