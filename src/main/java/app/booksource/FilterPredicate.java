/*
 * A Function2 over two strings that returns a Boolean. When useFilter is false it answers true for
 * every pair. Otherwise it answers true only if ws.l_2.a0 returns true for the first string or,
 * failing that, the second, each checked against the FilterConfig keyword with false as the last
 * argument.
 */
package app.booksource;

public final class FilterPredicate implements kotlin.jvm.functions.Function2 {
    public final boolean useFilter;

    public final FilterConfig filter;

    public FilterPredicate(boolean useFilter, FilterConfig filter) {
        this.useFilter = useFilter;
        this.filter = filter;
    }

    @Override
    public Object invoke(Object a, Object b) {
        boolean z;
        String a2 = (String) a;
        String b2 = (String) b;
        // getClass on each argument throws NullPointerException for a null string before any
        // filtering happens.
        a2.getClass();
        b2.getClass();
        if (this.useFilter) {
            FilterConfig filter = this.filter;
            String keyword = filter.keyword;
            if (!ws.l_2.a0(a2, keyword, false)) {
                String keyword2 = filter.keyword;
                if (!ws.l_2.a0(b2, keyword2, false)) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = true;
            }
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
