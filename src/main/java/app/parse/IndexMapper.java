// Orderings used by UrlValidator, told apart by kind. Kind 2 orders the URL fragments (the keys of
// UrlValidator.tldMap) into UrlValidator.suffixes longest first, so a longer fragment is tried before
// a shorter one that it contains.
package app.parse;

import java.util.Comparator;

public final class IndexMapper implements Comparator<Object> {
    public final int kind;

    public IndexMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((String) b).length(), ((String) a).length());
    }
}
