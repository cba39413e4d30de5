// Stand-in for Compose UI's Placeable.PlacementScope under the renamed name app.layout.PlacingScope: places a measured
// child at a packed offset, or with a graphics-layer block at the origin.
package app.layout;

public class PlacingScope {
    public static void placeAt(PlacingScope scope, MeasuredChild child, long packedOffset) {
        child.position = packedOffset;
        child.placed = true;
    }

    public static void placeWithLayer(PlacingScope scope, MeasuredChild child, Object layerBlock) {
        child.position = 0L;
        child.layerBlock = layerBlock;
        child.placed = true;
    }
}
