// Stand-in for epublib's Resources under the renamed name fu.p_2 (epublib is not served here), over
// app.book.ResourceMap: the book's files by href; a adds one (a later file with the same href replaces it).
package fu;

public class p_2 extends app.book.ResourceMap {
    public m a(m resource) {
        add(resource);
        return resource;
    }
}
