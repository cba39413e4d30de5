// Stand-in for epublib's Resource under the renamed name app.book.AwaitDeferredCoroutine (fu.m extends it): a file of
// the book, its id, href, bytes and media type (null: taken from the href's extension); openStream reads the bytes.
package app.book;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class AwaitDeferredCoroutine {
    public final String id;
    public final String href;
    public final byte[] data;
    public SheetState mediaType;

    public AwaitDeferredCoroutine(String id, byte[] data, String href, SheetState mediaType) {
        this.id = id;
        this.data = data;
        this.href = href;
        this.mediaType = mediaType != null ? mediaType : SheetState.of(href);
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(data);
    }
}
