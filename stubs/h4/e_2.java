// Stand-in for ConstraintLayout's solver ConstraintWidgetContainer under its renamed name h4.e_2: r0 the children, t0 the dependency graph, u0 the measure pass; R is layout, which needs the constraint solver and is not available here.
package h4;

import java.util.ArrayList;

public class e_2 extends d_2 {
    public ArrayList<d_2> r0 = new ArrayList<>();
    public i4.e_2 t0 = new i4.e_2();
    public int u0;

    /** layout(): solves the children's constraints; the solver is not part of this stand-in. */
    public void R() {
        throw new UnsupportedOperationException("ConstraintLayout's constraint solver is not available");
    }
}
