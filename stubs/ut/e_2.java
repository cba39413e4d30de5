// Stand-in for kotlinx-serialization's PolymorphicSerializer under its renamed name ut.e_2: a is the base class.
package ut;

import kotlin.reflect.KClass;

public class e_2 {
    public final KClass a;

    public e_2(KClass baseClass) {
        this.a = baseClass;
    }
}
