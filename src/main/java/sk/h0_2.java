package sk;

/**
 * A rule text being scanned as DispatchReference 8 and 9 read it (the renamed RuleAnalyzer): a the text, b where the
 * next scan starts; a(open, close) moves b past the balanced open/close pair that starts there, skipping quoted
 * text and escaped characters, and says whether it was balanced (DispatchReference 9 does the same walk).
 */
public class h0_2 {
    public final String a;
    public int b;

    public h0_2(String text) {
        this.a = text;
    }

    public boolean a(char open, char close) {
        int pos = b;
        int depth = 0;
        boolean inSingle = false;
        boolean inDouble = false;
        while (pos < a.length()) {
            char c = a.charAt(pos);
            if (c == '\'' && !inDouble) inSingle = !inSingle;
            else if (c == '"' && !inSingle) inDouble = !inDouble;
            if (!inSingle && !inDouble) {
                if (c == '\\') {
                    pos += 2;
                    continue;
                }
                if (c == open) depth++;
                else if (c == close) depth--;
            }
            pos++;
            if (depth <= 0) break;
        }
        if (depth > 0) return false;
        b = pos;
        return true;
    }
}
