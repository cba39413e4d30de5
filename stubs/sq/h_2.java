// Stand-in for kotlin-reflect's TypeParameterDescriptor (its upper bounds) under its renamed name sq.h_2.
package sq;

import java.util.List;

public interface h_2 {
    List<is.x_2> getUpperBounds();
}
