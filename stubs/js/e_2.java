// Stand-in for an unidentified kotlin-reflect type refiner under the renamed name js.e_2 (about/ActionDispatcher case
// 10): refining needs kotlin-reflect's type checker, which is not stood in here, so a says so.
package js;

public class e_2 {
    public Object a(ls.g_2 type) {
        throw new UnsupportedOperationException("kotlin-reflect type refinement is not stood in: " + type);
    }
}
