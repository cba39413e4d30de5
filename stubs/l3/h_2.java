// Stand-in for Compose UI's ScrollAxisRange under its renamed name l3.h_2: a the current value.
package l3;

import kotlin.jvm.functions.Function0;

public class h_2 {
    public final Function0<Float> a;

    public h_2(Function0<Float> value) {
        this.a = value;
    }
}
