package app.query;

import java.util.Collections;
import java.util.List;

/**
 * Shared values of the element selectors: NULL_ELEMENTS is the one-null list that removeAll takes to drop
 * the positions ElementSelector nulled out.
 */
final class SelectorConstants {
    private SelectorConstants() {
    }

    static final List<Object> NULL_ELEMENTS = Collections.singletonList(null);
}
