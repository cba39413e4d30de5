// Stand-in for Compose's Placeable under the renamed name e3.Placeable: keeps the placement and offset it was last given.
package e3;

public class Placeable {
    public Object placement;
    public long offset;

    public void place(Object placement) {
        this.placement = placement;
    }
}
