// Stand-in for Media3's audio sink listener under its renamed name u6.v_2: b the renderer it reports to.
package u6;

public class v_2 {
    public final Object b;

    public v_2(Object renderer) {
        this.b = renderer;
    }
}
