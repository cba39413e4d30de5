// Stand-in for kotlin-reflect's TypeIntersectionScope.create under the renamed name a.b_2.
package a;

import java.util.List;

public final class b_2 {
    private b_2() {
    }

    /** create(message, types): the member scope of the intersection of the types. */
    public static cs.p_2 j(List<is.x_2> types, String message) {
        // A type's member scope is part of kotlin-reflect's descriptor machinery, which is not
        // stood in here.
        throw new UnsupportedOperationException("kotlin-reflect member scopes are not stood in: " + message);
    }
}
