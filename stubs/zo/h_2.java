// Stand-in for Markwon html's MarkwonHtmlRendererImpl under its renamed name zo.h_2: the tag handlers by tag name.
package zo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class h_2 {
    private final Map<String, j_2> tagHandlers;

    public h_2(Map<String, j_2> tagHandlers) {
        this.tagHandlers = Collections.unmodifiableMap(new HashMap<>(tagHandlers));
    }

    /** tagHandler(tagName): the handler for the tag, or null. */
    public j_2 O(String tagName) {
        return tagHandlers.get(tagName);
    }
}
