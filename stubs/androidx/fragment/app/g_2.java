// Stand-in for androidx.fragment's DefaultSpecialEffectsController transition info under its minified name g_2: c
// holds the operations waiting for the effect to end.
package androidx.fragment.app;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList c = new ArrayList();
}
