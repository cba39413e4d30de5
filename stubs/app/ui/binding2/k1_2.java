// Stand-in for kotlin-reflect's KDeclarationContainerImpl.Data under its renamed name app.ui.binding2.k1_2: the module data (a, lazy) and its property (b).
package app.ui.binding2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class k1_2 {
    public static final KProperty[] b = {
            Reflection.property1(new PropertyReference1Impl(k1_2.class, "moduleData", "getModuleData()Luq/f_2;", 0))
    };

    public final u1_2 a;

    public k1_2(u1_2 moduleData) {
        this.a = moduleData;
    }
}
