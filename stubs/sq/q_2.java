// Stand-in for kotlin-reflect's EnumEntrySyntheticClassDescriptor under the name sq.q_2 (the type of sq.p_2's field e): i yields the names of the enum's members.
package sq;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class q_2 {
    public final Function0<Set<sr.e_2>> i;

    public q_2(Function0<Set<sr.e_2>> enumMemberNames) {
        this.i = enumMemberNames;
    }
}
