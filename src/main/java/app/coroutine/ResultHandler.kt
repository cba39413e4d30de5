// A background task's finally callback: its block (a suspend CoroutineScope.() -> Any?) runs on the main
// thread after the task has succeeded or failed.
package app.coroutine

class ResultHandler(@JvmField val block: Any?)
