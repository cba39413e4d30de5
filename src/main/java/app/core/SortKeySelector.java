package app.core;

import java.text.Collator;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

/**
 * Compare functions handed to DispatchComparator. Kind 2 orders group names as text for a reader
 * in Chinese (a Collator over Locale.CHINESE), which puts Latin names first in alphabetical order.
 * Kind 27 orders the parts split from explore-kind titles (ExploreKindUtils) the same way.
 */
public final class SortKeySelector implements Function2 {
    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINESE);

    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind != 2 && kind != 27) {
            throw new IllegalStateException("SortKeySelector has no kind " + kind);
        }
        return COLLATOR.compare((String) first, (String) second);
    }
}
