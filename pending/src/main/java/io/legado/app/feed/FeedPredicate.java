/*
 * Boxes an Integer positivity check as a Function1 with no captured state; id only chooses which
 * of two isPositive helpers receives the value.
 */
package io.legado.app.feed;

import kotlin.jvm.functions.Function1;

public final class FeedPredicate implements Function1 {
    public final int id;

    public FeedPredicate(int id) {
        this.id = id;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        int i = this.id;
        Integer num = (Integer) value;
        if (i == 0) {
            return BookOpener$searchAny$2$jobs$1$1.isPositive(num);
        }
        return FeedAggregator$buildSection$2$hits$1$1$1.isPositive(num);
    }
}
