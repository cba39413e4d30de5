// Stand-in for androidx.collection's MutableScatterSet under its renamed name z0.c0_2: a adds an element (true when it was not there yet).
package z0;

import java.util.LinkedHashSet;
import java.util.Set;

public class c0_2 {
    public final Set<Object> elements = new LinkedHashSet<>();

    public boolean a(Object element) {
        return elements.add(element);
    }
}
