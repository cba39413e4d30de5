// Stand-in for Compose foundation's FocusableNode under its renamed name e1.d0_2 (a node that reads composition
// locals too): n whether it is focusable, r its focus-change callback, t its coordinator, q its interaction source
// and s the focus interaction it emitted last; g0() its coroutine scope, v0(source, interaction) emits, w0() drops the
// pinned-parent handle.
package e1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class d0_2 {
    public final Map<Object, Object> locals = new HashMap<>();
    public boolean n;
    public Function1<Object, Object> r;
    public e3.b1_2 t;
    public Object q;
    public Object s;
    public final List<Object> emitted = new ArrayList<>();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    public CoroutineScope g0() {
        return scope;
    }

    public void v0(Object source, Object interaction) {
        emitted.add(interaction);
    }

    public void w0() {
    }
}
