package app.query;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Scans a rule text at its top level: outside balanced (), [] and {} (walked by balanced, which
 * skips quoted text and escaped characters inside them) and, in code mode, outside quoted strings
 * (a backslash escapes the next character there). splitRule cuts the rule at a separator such as
 * "&&", "||" or "%%"; replaceInnerRules swaps each "{$.…}" inner rule for its value. DispatchReference
 * 8 and 9 read it as sk.h0_2.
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
        while (position < data.length()) {
            char c = data.charAt(position);
            int pair = "([{".indexOf(c);
            if (pair >= 0) {
                // An opener that is never closed keeps the rest of the rule in the last part.
                if (!balanced(c, ")]}".charAt(pair))) break;
                continue;
            }
            if (code && (c == '\'' || c == '"')) {
                position = skipQuoted(position);
                continue;
            }
            String found = matchSeparator(position, separators);
            if (found != null) {
                parts.add(data.substring(startIndex, position).trim());
                position += found.length();
                startIndex = position;
                continue;
            }
            position++;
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

    /**
     * Moves position past the balanced open/close pair that starts there, skipping quoted text and escaped
     * characters (DispatchReference 9's walk); false, with position unchanged, when it is not closed.
     */
    public boolean balanced(char open, char close) {
        return (Boolean) new app.misc.DispatchReference(2, new sk.h0_2(this), sk.h0_2.class, "a", "a(CC)Z", 0, 9)
                .invoke(open, close);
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
            analyzer.position = open;
            if (!analyzer.balanced('{', '}')) break;
            found = true;
            out.append(data, analyzer.startIndex, open);
            Object value = evaluate.invoke(data.substring(open + 1, analyzer.position - 1));
            if (value != null && value.toString().length() != 0) {
                out.append(value);
            }
            analyzer.startIndex = analyzer.position;
            open = data.indexOf("{$.", analyzer.position);
        }
        if (!found) return "";
        out.append(data.substring(analyzer.startIndex));
        analyzer.startIndex = data.length();
        analyzer.position = data.length();
        return out.toString();
    }
}
