// Stand-in for Media3's FlagSet under its renamed name i6.m: the flags a builder collected.
package i6;

import android.util.SparseBooleanArray;

public final class m {
    public final SparseBooleanArray flags;

    public m(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean a(int flag) {
        return flags.get(flag);
    }
}
