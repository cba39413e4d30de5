// Stand-in for epublib's TOCReference under the renamed name fu.s_2 (epublib is not served here): a table-of-contents
// entry (title, resource, fragment id) with its child entries (d).
package fu;

import java.util.ArrayList;
import java.util.List;

public class s_2 {
    public final m resource;
    public final String title;
    public final String fragmentId;
    public final List<s_2> d = new ArrayList<>();

    public s_2(m resource, String title, String fragmentId) {
        this.resource = resource;
        this.title = title;
        this.fragmentId = fragmentId;
    }
}
