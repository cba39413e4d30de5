// Script text helpers of the code editors.
package app.widget

object ScriptText {
    /**
     * Re-indents JavaScript by its brace and bracket depth (four spaces a level), trimming each
     * line; text inside string literals and comments does not count. Null for null.
     */
    @JvmStatic
    fun format(code: String?): String? {
        if (code == null) return null
        val out = StringBuilder()
        var depth = 0
        var quote: Char? = null
        var blockComment = false
        for (rawLine in code.lines()) {
            val line = rawLine.trim()
            // A line that starts by closing a level is written one level out.
            var leading = 0
            if (quote == null && !blockComment) {
                while (leading < line.length && (line[leading] == '}' || line[leading] == ']' || line[leading] == ')')) leading++
            }
            val indent = (depth - leading).coerceAtLeast(0)
            if (line.isNotEmpty()) out.append("    ".repeat(indent)).append(line)
            out.append('\n')
            var i = 0
            while (i < line.length) {
                val c = line[i]
                val next = if (i + 1 < line.length) line[i + 1] else '\u0000'
                when {
                    blockComment -> if (c == '*' && next == '/') { blockComment = false; i++ }
                    quote != null -> if (c == '\\') i++ else if (c == quote) quote = null
                    c == '/' && next == '/' -> i = line.length
                    c == '/' && next == '*' -> { blockComment = true; i++ }
                    c == '"' || c == '\'' || c == '`' -> quote = c
                    c == '{' || c == '[' || c == '(' -> depth++
                    c == '}' || c == ']' || c == ')' -> depth = (depth - 1).coerceAtLeast(0)
                }
                i++
            }
            // Plain strings end with their line; template strings may span lines.
            if (quote == '"' || quote == '\'') quote = null
        }
        return out.toString().trimEnd('\n')
    }
}
