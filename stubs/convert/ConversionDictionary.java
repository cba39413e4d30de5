// Stand-in for the OpenCC-style Chinese conversion library's dictionary under its renamed name convert.ConversionDictionary: chars maps one character to another, phrases a word to its converted form (a word mapped to itself is kept as it is); convert replaces the longest phrase starting at each position, else the character.
package convert;

import java.util.HashMap;
import java.util.Map;

public final class ConversionDictionary {
    public final Map<Character, Character> chars = new HashMap<>();
    public final Map<String, String> phrases = new HashMap<>();
    public String convert(String text) {
        if (text == null || text.isEmpty()) return text;
        int longest = 0;
        for (String phrase : phrases.keySet()) longest = Math.max(longest, phrase.length());
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            String match = null;
            for (int len = Math.min(longest, text.length() - i); len > 1 && match == null; len--) {
                match = phrases.get(text.substring(i, i + len));
                if (match != null) {
                    out.append(match);
                    i += len;
                }
            }
            if (match != null) continue;
            char c = text.charAt(i++);
            Character mapped = chars.get(c);
            out.append(mapped != null ? mapped : c);
        }
        return out.toString();
    }
}
