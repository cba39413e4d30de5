// Stand-in for a library throw outline under the renamed name app.service.IteratorErrors: the failure for an
// iterator that still has elements where it must be empty.
package app.service;

import java.util.Iterator;

public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static IllegalStateException unexpected(Iterator<?> iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
