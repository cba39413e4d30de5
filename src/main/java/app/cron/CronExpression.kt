// A five-field cron expression (minute hour day-of-month month day-of-week), as the scheduled tasks use.
package app.cron

class CronExpression private constructor(val expression: String, val fields: List<Set<Int>>) {
    companion object {
        private val RANGES = listOf(0..59, 0..23, 1..31, 1..12, 0..7)

        /**
         * Parses [text]: each field is `*`, a number, a range `a-b`, any of these with a step `/n`, or
         * a comma list of them. Null when a field is malformed or out of range.
         */
        @JvmStatic
        fun parse(text: String?): CronExpression? {
            val parts = text?.trim()?.split(Regex("\\s+")) ?: return null
            if (parts.size != 5) return null
            val fields = ArrayList<Set<Int>>(5)
            for ((i, part) in parts.withIndex()) {
                fields.add(parseField(part, RANGES[i]) ?: return null)
            }
            return CronExpression(parts.joinToString(" "), fields)
        }

        private fun parseField(field: String, range: IntRange): Set<Int>? {
            val values = sortedSetOf<Int>()
            for (item in field.split(',')) {
                val slash = item.split('/')
                if (slash.size > 2) return null
                val step = if (slash.size == 2) slash[1].toIntOrNull()?.takeIf { it > 0 } ?: return null else 1
                val base = slash[0]
                val (from, to) = when {
                    base == "*" -> range.first to range.last
                    '-' in base -> {
                        val ends = base.split('-')
                        if (ends.size != 2) return null
                        (ends[0].toIntOrNull() ?: return null) to (ends[1].toIntOrNull() ?: return null)
                    }
                    else -> {
                        val n = base.toIntOrNull() ?: return null
                        n to if (slash.size == 2) range.last else n
                    }
                }
                if (from !in range || to !in range || from > to) return null
                values.addAll(from..to step step)
            }
            return values
        }
    }

    /** True when the minute of [time] (milliseconds) is one the expression names (Sunday is 0 or 7). */
    fun matches(time: Long): Boolean {
        val c = java.util.Calendar.getInstance().apply { timeInMillis = time }
        val dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK) - 1
        return c.get(java.util.Calendar.MINUTE) in fields[0] && c.get(java.util.Calendar.HOUR_OF_DAY) in fields[1] &&
            c.get(java.util.Calendar.DAY_OF_MONTH) in fields[2] && c.get(java.util.Calendar.MONTH) + 1 in fields[3] &&
            (dayOfWeek in fields[4] || (dayOfWeek == 0 && 7 in fields[4]))
    }

    override fun toString(): String = expression
}
