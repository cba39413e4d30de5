// Stand-in for kotlin-reflect's KClassImpl under its renamed name app.ui.binding2.i1_2: a KClass that owns type parameters.
package app.ui.binding2;

import kotlin.reflect.KClass;

public interface i1_2 extends KClass, s1_2 {
}
