// Stand-in for epublib's Resources under the renamed name app.book.ResourceMap (fu.p_2 extends it): the book's files
// by href, in the order added; add puts one (a later file with the same href replaces it).
package app.book;

import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceMap {
    public final Map<String, AwaitDeferredCoroutine> byHref = new LinkedHashMap<>();

    public AwaitDeferredCoroutine add(AwaitDeferredCoroutine resource) {
        byHref.put(resource.href != null ? resource.href : resource.id, resource);
        return resource;
    }
}
