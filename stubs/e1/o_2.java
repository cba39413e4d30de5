// Stand-in for Compose foundation's background draw node under its renamed name e1.o_2: p its shape, u the outline
// the shape made for the last size (case 5 of the merged SwitchTask makes it).
package e1;

public class o_2 {
    /** Shape.createOutline(size, layoutDirection, density) under its renamed name a. */
    public interface Shape {
        Object a(long size, Object layoutDirection, Object density);
    }

    public Shape p;
    public Object u;
}
