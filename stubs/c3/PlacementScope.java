// Stand-in for Compose's Placeable.PlacementScope under the renamed name c3.PlacementScope: places a placeable at a packed offset.
package c3;

import e3.Placeable;

public class PlacementScope {
    public static void placeChildren(PlacementScope scope, Placeable placeable, long offset) {
        placeable.offset = offset;
    }
}
