/*
 * Adapts two-argument callbacks to Kotlin's Function2 by switching on id: 0 sends the receiver and
 * both string arguments to a title-match helper, and any other id opens the shelf book menu for a
 * ShelfFragment receiver.
 */
package io.legado.app.feed;

import android.view.View;

import io.legado.app.data.entities.Book;

import kotlin.jvm.functions.Function2;

public final class FeedBiFunction implements Function2 {
    public final int id;
    public final Object receiver;

    public FeedBiFunction(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override // functions.CoroutineFunction
    public final Object invoke(Object first, Object second) {
        int i = this.id;
        if (i == 0) {
            return BookOpener$searchAny$2$jobs$1$1.matchesTitle((String) this.receiver, (String) first, (String) second);
        }
        return ShelfFragment$observe$1$1.onBookMenu((ShelfFragment) this.receiver, (Book) first, (View) second);
    }
}
