// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under its renamed name h9.f_2: a the context, b the
// database name, c the callback, e whether write-ahead logging is on.
package h9;

import android.content.Context;

public final class f_2 {
    public final Context a;
    public final String b;
    public final a2.m c;
    public final boolean e;

    public f_2(Context context, String name, a2.m callback, boolean walEnabled) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.e = walEnabled;
    }
}
