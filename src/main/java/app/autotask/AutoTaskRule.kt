package app.autotask

/**
 * A scheduled script task, row of the `auto_task_rules` table, keyed by [taskId] (column `id`).
 * [ruleName] is stored in column `name` and [isEnabled] in column `enable`. The constructor
 * order is the column order the task readers use.
 */
data class AutoTaskRule(
    var taskId: String = "",
    var ruleName: String = "",
    var isEnabled: Boolean = true,
    /** Cron expression; null when the task only runs by hand. */
    var cron: String? = null,
    var loginUrl: String? = null,
    var loginUi: String? = null,
    var loginCheckJs: String? = null,
    var comment: String? = null,
    var script: String = "",
    var header: String? = null,
    var jsLib: String? = null,
    var concurrentRate: String? = null,
    var enabledCookieJar: Boolean = true,
    /** Time of the last run in epoch milliseconds; 0 when it never ran. */
    var lastRunAt: Long = 0L,
    var lastResult: String? = null,
    var lastError: String? = null,
    var lastLog: String? = null,
    var sortOrder: Int = 0,
) {
    /** The task's key as the `id` column names it (the same as [taskId]). */
    val id: String get() = taskId

    /**
     * The constructor shape Java callers use for the first thirteen values with a default mask:
     * bit i of [mask] set means parameter i keeps its default. The run history and sort order
     * always keep their defaults.
     */
    constructor(
        taskId: String?, ruleName: String?, isEnabled: Boolean, cron: String?, loginUrl: String?,
        loginUi: String?, loginCheckJs: String?, comment: String?, script: String?,
        header: String?, jsLib: String?, concurrentRate: String?, enabledCookieJar: Boolean,
        mask: Int,
    ) : this() {
        fun given(i: Int): Boolean = (mask and (1 shl i)) == 0
        if (given(0)) this.taskId = requireNotNull(taskId) { "taskId" }
        if (given(1)) this.ruleName = requireNotNull(ruleName) { "ruleName" }
        if (given(2)) this.isEnabled = isEnabled
        if (given(3)) this.cron = cron
        if (given(4)) this.loginUrl = loginUrl
        if (given(5)) this.loginUi = loginUi
        if (given(6)) this.loginCheckJs = loginCheckJs
        if (given(7)) this.comment = comment
        if (given(8)) this.script = requireNotNull(script) { "script" }
        if (given(9)) this.header = header
        if (given(10)) this.jsLib = jsLib
        if (given(11)) this.concurrentRate = concurrentRate
        if (given(12)) this.enabledCookieJar = enabledCookieJar
    }

    companion object {
        /**
         * [copy] in the shape Java callers use with a mask: bit i of [mask] set means field i
         * keeps the value it has in [rule], a clear bit takes the given value.
         */
        @JvmStatic
        fun copy(
            rule: AutoTaskRule, taskId: String?, ruleName: String?, isEnabled: Boolean,
            cron: String?, loginUrl: String?, loginUi: String?, loginCheckJs: String?,
            comment: String?, script: String?, header: String?, jsLib: String?,
            concurrentRate: String?, enabledCookieJar: Boolean, lastRunAt: Long,
            lastResult: String?, lastError: String?, lastLog: String?, sortOrder: Int, mask: Int,
        ): AutoTaskRule {
            fun keep(i: Int): Boolean = (mask and (1 shl i)) != 0
            return AutoTaskRule(
                taskId = if (keep(0)) rule.taskId else requireNotNull(taskId) { "taskId" },
                ruleName = if (keep(1)) rule.ruleName else requireNotNull(ruleName) { "ruleName" },
                isEnabled = if (keep(2)) rule.isEnabled else isEnabled,
                cron = if (keep(3)) rule.cron else cron,
                loginUrl = if (keep(4)) rule.loginUrl else loginUrl,
                loginUi = if (keep(5)) rule.loginUi else loginUi,
                loginCheckJs = if (keep(6)) rule.loginCheckJs else loginCheckJs,
                comment = if (keep(7)) rule.comment else comment,
                script = if (keep(8)) rule.script else requireNotNull(script) { "script" },
                header = if (keep(9)) rule.header else header,
                jsLib = if (keep(10)) rule.jsLib else jsLib,
                concurrentRate = if (keep(11)) rule.concurrentRate else concurrentRate,
                enabledCookieJar = if (keep(12)) rule.enabledCookieJar else enabledCookieJar,
                lastRunAt = if (keep(13)) rule.lastRunAt else lastRunAt,
                lastResult = if (keep(14)) rule.lastResult else lastResult,
                lastError = if (keep(15)) rule.lastError else lastError,
                lastLog = if (keep(16)) rule.lastLog else lastLog,
                sortOrder = if (keep(17)) rule.sortOrder else sortOrder,
            )
        }
    }
}
