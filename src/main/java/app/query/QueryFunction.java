/*
 * Function1 adapter that calls JsonQuery.readString on a String argument. Kind 0 and every other
 * kind both call readString, and getClass makes a null argument throw NullPointerException first.
 */
package app.query;

import kotlin.jvm.functions.Function1;

public final class QueryFunction implements Function1 {
    public final int kind;
    public final JsonQuery query;

    public QueryFunction(JsonQuery jsonQuery, int kind) {
        this.kind = kind;
        this.query = jsonQuery;
    }

    @Override // functions.Callback
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                String it = (String) p0;
                it.getClass();
                return query.readString(it);
            default:
                String it2 = (String) p0;
                it2.getClass();
                return query.readString(it2);
        }
    }
}
