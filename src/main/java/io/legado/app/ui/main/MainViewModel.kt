// The main screen's view model: the owner its background tasks run under (app.dialog.CoroutineUtils.execute).
package io.legado.app.ui.main

class MainViewModel
