// The TXT chapter-rule screen. So far only what its callers use: its view model.
package io.legado.app.ui.book.toc.rule

import androidx.appcompat.app.AppCompatActivity

open class TxtTocRuleActivity : AppCompatActivity() {
    val viewModel: TxtTocRuleViewModel = TxtTocRuleViewModel()

    companion object {
        /** The rule type the file picker lambdas read when they initialise the class. */
        @JvmField
        var typeCode = 0
    }
}
