// Stand-in for kotlin-reflect's ClassConstructorDescriptor under its renamed name sq.i_2: the members that a type alias's constructors are made from.
package sq;

import java.util.List;

public abstract class i_2 extends t_2 {
    /** substitute */
    public abstract i_2 c_4(kotlin.reflect.jvm.internal.impl.types.a_2 substitutor);

    public abstract qq.h_2 getAnnotations();

    /** getKind, as its ordinal */
    public abstract int getKind();

    /** getValueParameters */
    public abstract List s();

    /** getContextReceiverParameters */
    public abstract List<u_2> R();
}
