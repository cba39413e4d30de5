// Stand-in for a minified suspend lambda under its renamed name lj.d_2 (app/cover/DispatchTask kind 0 runs it in the content fragments' shared view model after a setting is applied): its body is not in the tree, so the task ends at once.
package lj

import kotlinx.coroutines.CoroutineScope

class d_2(private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val arity: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
