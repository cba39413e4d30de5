package app.query;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Scans a rule text at its top level: outside balanced (), [] and {} and, in code mode, outside
 * quoted strings (a backslash escapes the next character there). splitRule cuts the rule at a
 * separator such as "&&", "||" or "%%"; replaceInnerRules swaps each "{$.…}" inner rule for its
 * value.
 */
public final class RuleAnalyzer {
    public final String data;
    public final boolean code;
    /** Where the next scan starts. */
    public int position;
    /** Start of the text not yet taken into a result. */
    public int startIndex;
    /** The separator splitRule cut at; null when the rule held none. */
    public String separator;

    public RuleAnalyzer(String data, boolean code) {
        this.data = data;
        this.code = code;
    }

    /**
     * The top-level parts of the rule between the first of {@code separators} found in it and each
     * further occurrence of that same separator, trimmed; the whole rule as one part when none is
     * found.
     */
    public ArrayList<String> splitRule(String... separators) {
        ArrayList<String> parts = new ArrayList<>();
        int depth = 0;
        int i = position;
        while (i < data.length()) {
            char c = data.charAt(i);
            if (code && (c == '\'' || c == '"')) {
                i = skipQuoted(i);
                continue;
            }
            if (c == '(' || c == '[' || c == '{') {
                depth++;
            } else if ((c == ')' || c == ']' || c == '}') && depth > 0) {
                depth--;
            } else if (depth == 0) {
                String found = matchSeparator(i, separators);
                if (found != null) {
                    parts.add(data.substring(startIndex, i).trim());
                    i += found.length();
                    startIndex = i;
                    continue;
                }
            }
            i++;
        }
        parts.add(data.substring(startIndex).trim());
        position = data.length();
        startIndex = data.length();
        return parts;
    }

    /** The separator to cut at, if the rule holds it at {@code index}; once one is chosen, only that one. */
    private String matchSeparator(int index, String[] separators) {
        if (separator != null) {
            return data.startsWith(separator, index) ? separator : null;
        }
        for (String candidate : separators) {
            if (candidate.length() > 0 && data.startsWith(candidate, index)) {
                separator = candidate;
                return candidate;
            }
        }
        return null;
    }

    /** Index just past the quoted string that starts at {@code start}, or the end of the rule. */
    private int skipQuoted(int start) {
        char quote = data.charAt(start);
        int i = start + 1;
        while (i < data.length()) {
            char c = data.charAt(i);
            if (c == '\\') {
                i += 2;
                continue;
            }
            if (c == quote) return i + 1;
            i++;
        }
        return data.length();
    }

    /** Index of the '}' that closes the '{' at {@code open}, or -1 when it is not closed. */
    private int closingBrace(int open) {
        int depth = 0;
        int i = open;
        while (i < data.length()) {
            char c = data.charAt(i);
            if (code && (c == '\'' || c == '"')) {
                i = skipQuoted(i);
                continue;
            }
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                depth--;
                if (depth == 0) return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Replaces each "{$.…}" inner rule from {@code analyzer.position} on with what {@code evaluate}
     * gives for its text ("$.…"); an empty or null value drops the rule. Text around the inner rules
     * is kept. Returns "" when the rule holds no inner rule.
     */
    public static String replaceInnerRules(RuleAnalyzer analyzer, Function1 evaluate) {
        String data = analyzer.data;
        StringBuilder out = new StringBuilder();
        boolean found = false;
        int open = data.indexOf("{$.", analyzer.position);
        while (open >= 0) {
            int close = analyzer.closingBrace(open);
            if (close < 0) break;
            found = true;
            out.append(data, analyzer.startIndex, open);
            Object value = evaluate.invoke(data.substring(open + 1, close));
            if (value != null && value.toString().length() != 0) {
                out.append(value);
            }
            analyzer.startIndex = close + 1;
            analyzer.position = close + 1;
            open = data.indexOf("{$.", analyzer.position);
        }
        if (!found) return "";
        out.append(data.substring(analyzer.startIndex));
        analyzer.startIndex = data.length();
        analyzer.position = data.length();
        return out.toString();
    }
}
