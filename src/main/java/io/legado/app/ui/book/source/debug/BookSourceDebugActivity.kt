// The screen that runs a book source's rules step by step for the source named by the extra "key".
// So far only what its callers use: it is opened by class.
package io.legado.app.ui.book.source.debug

import androidx.appcompat.app.AppCompatActivity

open class BookSourceDebugActivity : AppCompatActivity()
