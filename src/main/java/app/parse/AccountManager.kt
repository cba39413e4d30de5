package app.parse

/**
 * A delayed task that keeps only the last action given while it waits: [scheduler] posts [trigger] after a delay;
 * when it fires, the pending action runs, then [onFire]. [cancel] drops what waits.
 */
class AccountManager(val scheduler: (Runnable, Long) -> Unit, private val onFire: () -> Unit) {
    @JvmField var pendingAction: (() -> Unit)? = null
    @JvmField var scheduled = false

    val trigger: Runnable = Runnable {
        if (!scheduled) return@Runnable
        scheduled = false
        val action = pendingAction
        pendingAction = null
        action?.invoke()
        onFire()
    }

    fun cancel() {
        scheduled = false
        pendingAction = null
    }
}
