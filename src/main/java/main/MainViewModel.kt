// The main screen's view model under the name its callers use (io.legado.app.ui.main.MainViewModel).
package main

typealias MainViewModel = io.legado.app.ui.main.MainViewModel
