// Stand-in for Compose UI's Placeable under the renamed name app.layout.MeasuredChild: a measured child with the packed
// position it was placed at and the layer block it was placed with.
package app.layout;

public class MeasuredChild {
    public long position;
    public Object layerBlock;
    public boolean placed;
}
