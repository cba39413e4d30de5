// Stand-in for epublib's Spine under the renamed name fu.q_2 (epublib is not served here): the reading order (c, a
// list of fu.r_2) and its table-of-contents file (tocResource); b finds the first entry whose resource has the id, or -1.
package fu;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    public List<r_2> c = new ArrayList<>();
    public app.book.AwaitDeferredCoroutine tocResource;

    public int b(String resourceId) {
        if (resourceId == null) return -1;
        for (int i = 0; i < c.size(); i++) {
            r_2 reference = c.get(i);
            if (reference.resource != null && resourceId.equals(reference.resource.a)) return i;
        }
        return -1;
    }
}
