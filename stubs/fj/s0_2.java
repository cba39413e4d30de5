// Stand-in for the merged renamed class fj.s0_2: as Markwon's builder (constructor with a Context, H usePlugin, k build) and as a holder whose b and c fields carry a LiveData and a Media3 listener owner.
package fj;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class s0_2 {
    public Object b;
    public Object c;
    public final Context context;
    public final List<Object> plugins = new ArrayList<>();

    public s0_2(Context context) {
        this.context = context;
    }

    public void H(Object plugin) {
        plugins.add(plugin);
    }

    public uo.c_2 k() {
        return new uo.c_2(context, new ArrayList<>(plugins));
    }
}
