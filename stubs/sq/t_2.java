// Stand-in for kotlin-reflect's FunctionDescriptorImpl under its renamed name sq.t_2: the return type (h) and dispatch receiver (k) set when it is initialized.
package sq;

import java.util.ArrayList;
import java.util.List;

public abstract class t_2 {
    /** unsubstitutedReturnType */
    public is.x_2 h;
    /** dispatchReceiverParameter */
    public u_2 k;

    /** reportNull: a @NotNull value (numbered by its place) was null. */
    public static void M(int index) {
        throw new IllegalStateException("@NotNull value #" + index + " of a function descriptor must not be null");
    }

    /** getSubstitutedValueParameters */
    public static ArrayList C0(m0_2 owner, List valueParameters, kotlin.reflect.jvm.internal.impl.types.a_2 substitutor,
            boolean dropOriginal, boolean preserveSource, boolean[] wereChanged) {
        // Copying value parameters needs kotlin-reflect's ValueParameterDescriptor, which is not
        // stood in here.
        throw new UnsupportedOperationException("kotlin-reflect value parameter substitution is not stood in");
    }
}
