/*
 * Keeps the suspended state of NostrPublisher.sendReply: the book and its name, author, URL,
 * intro, cover and timestamp wait in these fields across suspensions. invokeSuspend saves the
 * awaited value in result, flags a resumption by setting the sign bit of label, then re-enters
 * sendReply with this object.
 */
package nostr;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.legado.app.data.entities.Book;

import java.io.IOException;

import org.json.JSONException;

public final class BookSyncContinuation extends ContinuationImpl {
    public String author;
    public String bookUrl;
    public Book book;
    public ResponseParser chapterSource;
    public final NostrPublisher owner;
    public Object result;
    public int label;
    public String intro;
    public String bookName;
    public String cover;
    public long timestamp;

    public BookSyncContinuation(NostrPublisher publisher, ContinuationImpl continuation) {
        super(continuation);
        this.owner = publisher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.sendReply(null, null, null, null, null, null, this);
    }
}
