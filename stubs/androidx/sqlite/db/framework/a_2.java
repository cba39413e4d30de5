// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under its renamed name a_2: a platform SQLiteOpenHelper whose
// create and upgrade steps are the callback's (a2.m); the reference holder (gr.d_2) keeps the open database in b.
package androidx.sqlite.db.framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class a_2 extends SQLiteOpenHelper {
    private final gr.d_2 refHolder;
    private final a2.m callback;

    public a_2(Context context, String name, gr.d_2 refHolder, a2.m callback) {
        super(context, name, null, callback.a);
        this.refHolder = refHolder;
        this.callback = callback;
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        refHolder.b = db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
