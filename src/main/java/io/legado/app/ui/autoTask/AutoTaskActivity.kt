// The scheduled-task screen. So far only what its callers use: its data (viewModel) and its list
// with the selection (adapter).
package io.legado.app.ui.autoTask

import androidx.appcompat.app.AppCompatActivity

open class AutoTaskActivity : AppCompatActivity() {
    val viewModel: AutoTaskViewModel = AutoTaskViewModel()
    val adapter: AutoTaskAdapter = AutoTaskAdapter()
}
