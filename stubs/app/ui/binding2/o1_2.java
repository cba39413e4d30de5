// Stand-in for kotlin-reflect's KPackageImpl.Data under its renamed name app.ui.binding2.o1_2: the package facade's Kotlin class (c, lazy) and its property (g).
package app.ui.binding2;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class o1_2 extends k1_2 {
    public static final KProperty[] g = {
            Reflection.property1(new PropertyReference1Impl(o1_2.class, "kotlinClass", "getKotlinClass()Luq/c_2;", 0))
    };

    public final u1_2 c;

    public o1_2(u1_2 moduleData, u1_2 kotlinClass) {
        super(moduleData);
        this.c = kotlinClass;
    }
}
