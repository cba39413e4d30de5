// Background file tasks (run through CoroutineUtils.execute), picked by kind: kind 19 deletes a file or a
// folder with everything in it.
package app.task

import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FileTaskLambda(val file: File, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            19 -> if (!file.deleteRecursively()) throw IOException("Could not delete ${file.path}")
            else -> throw IllegalStateException("No file task for kind $kind")
        }
        return Unit
    }
}
