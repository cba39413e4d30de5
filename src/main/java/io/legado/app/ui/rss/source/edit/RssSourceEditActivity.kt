package io.legado.app.ui.rss.source.edit

import androidx.appcompat.app.AppCompatActivity
import keyboard.KeyboardTool

/** The RSS source editor's host, with the assist-key bar over the keyboard. */
class RssSourceEditActivity : AppCompatActivity() {
    val keyboardTool: Lazy<KeyboardTool> = lazy { KeyboardTool() }
}
