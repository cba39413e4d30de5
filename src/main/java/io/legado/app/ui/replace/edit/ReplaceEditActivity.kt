package io.legado.app.ui.replace.edit

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import keyboard.KeyboardTool

/** The replace rule editor's host: its content column pads for the keyboard. */
class ReplaceEditActivity : AppCompatActivity() {
    class Binding(val contentLayout: LinearLayout)

    val keyboardTool: Lazy<KeyboardTool> = lazy { KeyboardTool() }
    private val binding by lazy { Binding(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }) }

    fun binding(): Binding = binding
}
