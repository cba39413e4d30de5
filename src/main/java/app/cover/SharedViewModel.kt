// The view model that the content fragments (ComposeViewNode) share: the scope their background tasks run in.
package app.cover

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SharedViewModel : CoroutineScope by MainScope()
