// Stand-in for the executor that a SnapshotStateObserver is given under the renamed name platform.ChangeExecutor.
package platform

fun interface ChangeExecutor {
    fun invoke(task: Any?)
}
