// Stand-in for androidx.fragment's FragmentManager under its minified name y_2, the type the app's code holds; the working manager is FragmentManager, which extends it.
package androidx.fragment.app;

public abstract class y_2 {
    /** The manager's pending special-effects containers (o, as the merged cases read it); empty once executed. */
    public final java.util.List<Object> o = new java.util.ArrayList<>();

    /** isLoggingEnabled(level) under its minified name: whether the fragment log level is on. */
    public static boolean J(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }
}
