/*
 * A Runnable that does one of three jobs, selected by the constructor that built it. Type 0
 * applies a loaded item list to a HeaderFooterAdapter2, type 1 calls FeedApi to fetch ranked books
 * into a list with a latch, and type 2 hands a rank request to a dispatch engine. The five payload
 * fields are reused with different meanings per type, so each constructor maps its arguments into
 * them in its own order.
 */
package app.adapter;

import android.util.Pair;

import app.diff.CronetResponse;
import app.dispatch3.DispatchHost;
import kotlin.jvm.functions.Function0;
import app.rank.RankItem;
import app.rank.RankListener;
import app.rank.RankRequest;
import app.update.ItemsUpdate;

import io.legado.app.feed.FeedApi;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class BookLoadTask implements Runnable {
    public final int type;
    /**
     * Holds the load generation for type 0, the book index for type 1 and the raw callback value
     * for type 2.
     */
    public final int token;
    public final Object target;
    public final Object result;
    public final Object list;
    public final Object callback;

    public BookLoadTask(int token, HeaderFooterAdapter2 target, CronetResponse cb, List whichBook, Function0 bookStore) {
        this.type = 0;
        this.token = token;
        this.target = target;
        this.result = cb;
        this.list = whichBook;
        this.callback = bookStore;
    }

    public BookLoadTask(CountDownLatch latch, String name, String bookUrl, int whichBook, List bookStore) {
        this.type = 1;
        this.target = latch;
        this.result = name;
        this.callback = bookUrl;
        this.token = whichBook;
        this.list = bookStore;
    }

    public BookLoadTask(DispatchHost whichObj, Pair bookInfo, RankRequest netCallback, RankListener bookCache, int rawCallback) {
        this.type = 2;
        this.target = whichObj;
        this.result = bookInfo;
        this.list = netCallback;
        this.callback = bookCache;
        this.token = rawCallback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                int token = this.token;
                HeaderFooterAdapter2 target = (HeaderFooterAdapter2) this.target;
                CronetResponse cb = (CronetResponse) this.result;
                List list = (List) this.list;
                Function0 callback = (Function0) this.callback;
                // Only apply results that belong to the latest load.
                if (token == target.generation) {
                    // Without a response handler, the list goes through setItems; otherwise the
                    // items are replaced in place and an update is posted through the handler.
                    if (cb == null) {
                        target.setItems(list);
                    } else {
                        if (!target.items.isEmpty()) {
                            target.items.clear();
                        }
                        // A null list leaves the adapter's items empty rather than failing.
                        if (list != null) {
                            target.items.addAll(list);
                        }
                        cb.post(new ItemsUpdate(target, 23));
                        target.onDataChanged();
                    }
                    // The completion callback runs only for results that pass the generation
                    // check; for example, a token of 3 when the generation is already 4 skips both
                    // the update and the callback.
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            }
            case 1:
                FeedApi.fetchRankBooksInto((CountDownLatch) this.target, (String) this.result, (String) this.callback, this.token, (List) this.list);
                return;
            default: {
                DispatchHost host = (DispatchHost) this.target;
                Pair whichObj = (Pair) this.result;
                RankRequest netCallback = (RankRequest) this.list;
                RankListener bookCache = (RankListener) this.callback;
                int rawCallback = this.token;
                // The pair's first element is the boxed integer and its second the rank item; both
                // are passed on with the request, the listener and the raw value.
                host.dispatcher.engine.dispatch(
                    (Integer) whichObj.first,
                    (RankItem) whichObj.second,
                    netCallback,
                    bookCache,
                    rawCallback
                );
                return;
            }
        }
    }
}
