/*
 * One-argument function whose action depends on kind, each using the captured origin, sort and
 * maxOrder. Kind 1 deletes RSS article rows through a database handle; kind 0 and any other kind
 * copy an AutoTaskRule with the three values placed into the copy call.
 */
package app.export;

import app.autotask.AutoTaskRule;

public final class RssArticleTask implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final long maxOrder;
    public final String origin;
    public final String sort;

    /**
     * Always kind 1, the delete action.
     */
    public RssArticleTask(String origin, String sort, long maxOrder) {
        this.kind = 1;
        this.origin = origin;
        this.sort = sort;
        this.maxOrder = maxOrder;
    }

    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    AutoTaskRule rule = (AutoTaskRule) obj;
                    rule.getClass();
                    // Kind 0 null-checks the rule first; the other copy branch casts and passes it
                    // on directly.
                    return AutoTaskRule.copy(rule, null, null, false, null, null, null, null, null, null, null, null, null, false, this.maxOrder, this.origin, null, this.sort, 0, 139263);
                }
                case 1: {
                    String str = this.origin;
                    String str2 = this.sort;
                    long j = this.maxOrder;
                    // Deletes rows with this origin and sort whose order is strictly below
                    // maxOrder, so the row at maxOrder itself is kept; order is backquoted because
                    // it is an SQL keyword.
                    f9.c_2 statement = ((f9.a_2) obj).F("delete from rssArticles where origin = ? and sort = ? and `order` < ?");
                    try {
                        statement.j(1, str);
                        statement.j(2, str2);
                        statement.d(3, j);
                        statement.E();
                        return null;
                    } finally {
                        // The statement is closed even when binding or execution throws.
                        statement.close();
                    }
                }
                default:
                    return AutoTaskRule.copy((AutoTaskRule) obj, null, null, false, null, null, null, null, null, null, null, null, null, false, this.maxOrder, this.origin, null, this.sort, 0, 139263);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public RssArticleTask(long maxOrder, String origin, String sort, int kind) {
        this.kind = kind;
        this.maxOrder = maxOrder;
        this.origin = origin;
        this.sort = sort;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
