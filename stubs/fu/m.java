// Stand-in for epublib's Resource under the renamed name fu.m (epublib is not served here): a file of the book,
// known by its id (a), with its href and data.
package fu;

public class m {
    public String a;
    public String href;
    public byte[] data;

    public m(String id, byte[] data, String href) {
        this.a = id;
        this.data = data;
        this.href = href;
    }
}
