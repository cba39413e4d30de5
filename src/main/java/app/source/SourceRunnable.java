/*
 * Deletes stored data for a batch of sources when run, reading each element's URL key by kind: 0
 * for BookSource, 1 for RssSource, any other value for BookSourcePart.
 */
package app.source;

import io.legado.app.data.entities.BookSource;
import io.legado.app.data.entities.BookSourcePart;
import io.legado.app.data.entities.RssSource;

import java.util.List;

public final class SourceRunnable implements Runnable {
    public final int kind;
    public final List items;

    public SourceRunnable(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        List items = this.items;
        // Elements must match the kind or the cast throws ClassCastException mid-batch, with
        // earlier deletions already done; no in-memory cache is cleared here.
        switch (kind) {
            case 0:
                for (BookSource source : (Iterable<BookSource>) items) {
                    BookSourceManager.deleteSourceData(source.getBookSourceUrl());
                }
                break;
            case 1:
                for (RssSource source : (Iterable<RssSource>) items) {
                    BookSourceManager.deleteRssSourceData(source.getSourceUrl());
                }
                break;
            default:
                for (BookSourcePart source : (Iterable<BookSourcePart>) items) {
                    BookSourceManager.deleteSourceData(source.getBookSourceUrl());
                }
                break;
        }
    }
}
