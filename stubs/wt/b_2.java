// Stand-in for kotlinx-serialization's ContextDescriptor under its renamed name wt.b_2: the original descriptor
// with the serial name qualified by the context class ("name<Simple>").
package wt;

import java.util.List;
import kotlin.reflect.KClass;

public final class b_2 implements e_2 {
    public final e_2 original;
    public final KClass kClass;
    public final String serialName;

    public b_2(e_2 original, KClass kClass) {
        this.original = original;
        this.kClass = kClass;
        this.serialName = original.getSerialName() + "<" + kClass.getSimpleName() + ">";
    }

    @Override public String getSerialName() { return serialName; }
    @Override public c_2 getKind() { return original.getKind(); }
    @Override public List<String> getElementNames() { return original.getElementNames(); }
    @Override public List<e_2> getElementDescriptors() { return original.getElementDescriptors(); }
}
