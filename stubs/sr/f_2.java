// Stand-in for kotlin-reflect's NameUtils under its renamed name sr.f_2: a is the regex of characters not allowed in a Java name, b the prefix of context receivers' names.
package sr;

import kotlin.text.Regex;

public final class f_2 {
    private f_2() {
    }

    public static final Regex a = new Regex("[^\\p{L}\\p{Digit}]");

    public static final String b = "$context_receiver";
}
