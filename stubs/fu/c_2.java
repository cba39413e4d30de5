// Stand-in for epublib's Book under the renamed name fu.c_2 (epublib is not served here): its files (a), reading
// order (c) and table of contents; a(title, resource) is addSection: adds the file, a top-level contents entry and
// (when not listed yet) a spine entry, and gives the contents entry.
package fu;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final p_2 a = new p_2();
    public final q_2 c = new q_2();
    public final List<s_2> tableOfContents = new ArrayList<>();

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
