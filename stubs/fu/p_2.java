// Stand-in for epublib's Resources under the renamed name fu.p_2 (epublib is not served here): the book's files by
// href; a adds one (a later file with the same href replaces it).
package fu;

import java.util.LinkedHashMap;
import java.util.Map;

public class p_2 {
    public final Map<String, m> resources = new LinkedHashMap<>();

    public m a(m resource) {
        resources.put(resource.href != null ? resource.href : resource.a, resource);
        return resource;
    }
}
