/*
 * Wraps one-argument callbacks as Kotlin Function1, dispatching on id: 0 opens a shelf book, 1
 * opens a topic, and every other id starts a book search from a topic detail screen.
 */
package io.legado.app.feed;

import io.legado.app.data.entities.Book;

import kotlin.jvm.functions.Function1;

public final class FeedFunction implements Function1 {
    public final int id;
    public final Object receiver;

    /**
     * Argument order is receiver then id, the reverse of FeedClickListener's constructor.
     */
    public FeedFunction(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override // functions.Callback
    public final Object invoke(Object value) {
        int i = this.id;
        if (i == 0) {
            return ShelfFragment$observe$1$1.onBookOpen((ShelfFragment) this.receiver, (Book) value);
        }
        if (i == 1) {
            return ShuhuangFragment$load$1.openTopic((ShuhuangFragment) this.receiver, (TopicItem) value);
        }
        return TopicDetailActivity$loadDetail$1.openBookSearch((TopicDetailActivity) this.receiver, (FeedBook) value);
    }
}
