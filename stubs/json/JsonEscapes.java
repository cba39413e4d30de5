// Stand-in for kotlinx-serialization's ESCAPE_STRINGS table under the renamed name
// json.JsonEscapes: the JSON escape for each char below 93 that needs one (control chars, quote,
// backslash), null for the rest.
package json;

public final class JsonEscapes {
    private JsonEscapes() {
    }

    public static final String[] replacements = new String[93];

    static {
        for (int c = 0; c <= 0x1f; c++) {
            replacements[c] = String.format("\\u%04x", c);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }
}
