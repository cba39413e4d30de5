// Stand-in for a Media3 parser-options value under the renamed name format.ParserSettings; only its default
// is used (app.compat.ErrorThrower kind 5).
package format;

public final class ParserSettings {
    public static final ParserSettings DEFAULT = new ParserSettings();
}
