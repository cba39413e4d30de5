// Stand-in for kotlin-reflect's ChainedMemberScope under its renamed name vs.a_2: several member scopes read as one.
package vs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cs.o_2;
import cs.p_2;

public final class a_2 implements p_2 {
    private final String debugName;
    public final p_2[] scopes;

    private a_2(String debugName, p_2[] scopes) {
        this.debugName = debugName;
        this.scopes = scopes;
    }

    /** create: the empty scope for none, the scope itself for one, a chain for more; empty scopes are dropped and chains flattened. */
    public static p_2 d(String debugName, List<? extends p_2> scopes) {
        List<p_2> flat = new ArrayList<>();
        for (p_2 scope : scopes) {
            if (scope == o_2.b) {
                continue;
            }
            if (scope instanceof a_2) {
                flat.addAll(Arrays.asList(((a_2) scope).scopes));
            } else {
                flat.add(scope);
            }
        }
        switch (flat.size()) {
            case 0:
                return o_2.b;
            case 1:
                return flat.get(0);
            default:
                return new a_2(debugName, flat.toArray(new p_2[0]));
        }
    }

    @Override
    public String toString() {
        return debugName;
    }
}
