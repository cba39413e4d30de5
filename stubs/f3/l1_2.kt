// Stand-in for a merged suspend lambda under the renamed name f3.l1_2 (Compose UI's package); kind 14 is the
// permission request SwitchTask 23 launches: the activity asks for the permissions. Its other kinds are not in the
// tree.
package f3

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

class l1_2(private val a: Any?, private val b: Any?, private val completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (a as Activity).requestPermissions(b as Array<String>, 1)
            }
            else -> throw UnsupportedOperationException("f3.l1_2 kind $kind")
        }
    }
}
