// Stand-in for epublib's Book under the renamed name fu.c_2 (epublib is not served here), over app.book.EpubBook, the
// name app/epub/Wrapper writes: its files (a), reading order (c) and table of contents; a(title, resource) is
// addSection: adds the file, a top-level contents entry and (when not listed yet) a spine entry, and gives the
// contents entry.
package fu;

public class c_2 extends app.book.EpubBook {
    public final p_2 a;
    public final q_2 c;

    public c_2() {
        super(new p_2(), new q_2());
        a = (p_2) resources;
        c = spine;
    }

    public s_2 a(String title, m resource) {
        a.a(resource);
        s_2 reference = new s_2(resource, title, null);
        tableOfContents.add(reference);
        if (c.b(resource.a) < 0) {
            c.c.add(new r_2(resource));
        }
        return reference;
    }
}
