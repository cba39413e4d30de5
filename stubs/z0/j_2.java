// Stand-in for androidx.collection's MutableScatterSet under its renamed name z0.j_2: a adds an element.
package z0;

import java.util.LinkedHashSet;

public class j_2 {
    public final LinkedHashSet<Object> elements = new LinkedHashSet<>();

    public boolean a(Object element) {
        return elements.add(element);
    }
}
