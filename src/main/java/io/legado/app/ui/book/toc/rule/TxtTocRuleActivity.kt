// The TXT chapter-rule screen. So far only what its callers use: its view model.
package io.legado.app.ui.book.toc.rule

import androidx.appcompat.app.AppCompatActivity

open class TxtTocRuleActivity : AppCompatActivity() {
    val viewModel: TxtTocRuleViewModel = TxtTocRuleViewModel()
}
