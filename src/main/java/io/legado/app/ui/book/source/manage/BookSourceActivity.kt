// The book-source manager screen. So far only what its callers use: its view model.
package io.legado.app.ui.book.source.manage

import androidx.appcompat.app.AppCompatActivity

open class BookSourceActivity : AppCompatActivity() {
    val viewModel: BookSourceViewModel = BookSourceViewModel()
}
