// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback under its renamed name a2.m: a the schema version, the create and upgrade steps.
package a2;

import android.database.sqlite.SQLiteDatabase;

public abstract class m {
    public final int a;

    protected m(int version) {
        this.a = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
