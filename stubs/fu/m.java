// Stand-in for epublib's Resource under the renamed name fu.m (epublib is not served here), over
// app.book.AwaitDeferredCoroutine: a file of the book, known by its id (a), with its href and data.
package fu;

public class m extends app.book.AwaitDeferredCoroutine {
    public final String a;

    public m(String id, byte[] data, String href) {
        super(id, data, href, null);
        this.a = id;
    }
}
