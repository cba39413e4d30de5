/*
 * Sends view clicks to one of seven handlers, chosen by id, passing the stored receiver, the bound
 * item and the clicked view. Receiver and item are cast to the types the chosen handler needs, so
 * a mismatched pairing fails with ClassCastException only when the view is clicked.
 */
package io.legado.app.feed;

import android.content.Context;
import android.view.View;

import io.legado.app.data.entities.Book;

public final class FeedClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 5 select specific handlers; any other value falls through to the topic click
     * handler.
     */
    public final int id;
    public final Object receiver;
    public final Object item;

    public FeedClickListener(int id, Object receiver, Object item) {
        this.id = id;
        this.receiver = receiver;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        if (i == 0) {
            BookCardAdapter.onItemClick((BookCardAdapter) this.receiver, (FeedBook) this.item, view);
            return;
        }
        if (i == 1) {
            // Unlike the other cases, the receiver here is a Context rather than an adapter.
            BookRowAdapter.startBookSearch((Context) this.receiver, (FeedBook) this.item, view);
            return;
        }
        if (i == 2) {
            ContentAdapter.clickCategory((ContentAdapter) this.receiver, (CategoryEntry) this.item, view);
            return;
        }
        if (i == 3) {
            ContentAdapter.clickBook((ContentAdapter) this.receiver, (FeedBook) this.item, view);
        } else if (i == 4) {
            NavAdapter.handleItemClick((NavAdapter) this.receiver, (NavItem) this.item, view);
        } else if (i == 5) {
            ShelfAdapter.onItemClick((ShelfAdapter) this.receiver, (Book) this.item, view);
        } else {
            TopicAdapter.onTopicClick((TopicAdapter) this.receiver, (TopicItem) this.item, view);
        }
    }
}
