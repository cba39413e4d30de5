// Stand-in for the Compose text layout's match of measured inline children to their placeholders under the renamed name
// app.measure.PlacementMatcher: pairs each child with the offset provider at its index (null where none), or gives null
// when there are no providers.
package app.measure;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class PlacementMatcher {
    private PlacementMatcher() {
    }

    public static List<Pair<Object, Object>> matchChildren(List<?> children, List<?> offsetProviders) {
        if (offsetProviders == null) {
            return null;
        }
        List<Pair<Object, Object>> pairs = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            pairs.add(new Pair<>(children.get(i), i < offsetProviders.size() ? offsetProviders.get(i) : null));
        }
        return pairs;
    }
}
