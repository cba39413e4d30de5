// Stand-in for kotlin-reflect's EnumEntrySyntheticClassDescriptor.EnumEntryScope under its renamed name sq.p_2: the functions (e) and variables (g) of a name in an enum entry's scope.
package sq;

import java.util.Collection;

public abstract class p_2 {
    public final q_2 e;

    protected p_2(q_2 owner) {
        this.e = owner;
    }

    /** getContributedFunctions */
    public abstract Collection e(sr.e_2 name, xq.b_2 location);

    /** getContributedVariables */
    public abstract Collection g(sr.e_2 name, xq.b_2 location);
}
