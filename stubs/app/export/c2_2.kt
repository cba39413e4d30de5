// Stand-in for a minified Compose foundation suspend lambda under the renamed name app.export.c2_2, made with an offset
// d and no completion: the block a keyboard scroll runs, scrollBy(d) in the scroll's scope.
package app.export

import f1.ScrollingLogic

class c2_2(val d: Long, completion: Any?) : suspend (ScrollingLogic.ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollingLogic.ScrollScope) {
        scope.scrollBy(d)
    }
}
