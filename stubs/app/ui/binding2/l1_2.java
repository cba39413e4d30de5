// Stand-in for kotlin-reflect's KCallableImpl under its renamed name app.ui.binding2.l1_2: d is the annotated declaration behind it.
package app.ui.binding2;

import java.lang.reflect.AnnotatedElement;

public interface l1_2 {
    /** descriptor */
    AnnotatedElement d();
}
