// Stand-in for androidx.sqlite's SQLiteStatement under its renamed name f9.c_2: j bindText, e bindNull, d bindLong, E step, B getText (getLong, isNull, close keep their names). The runtime's statement (androidx.sqlite.driver.AndroidSQLiteStatement) implements it.
package f9;

import androidx.sqlite.SQLiteStatement;

public interface c_2 extends SQLiteStatement {
    default void j(int index, String value) {
        bindText(index, value);
    }

    default void e(int index) {
        bindNull(index);
    }

    default void d(int index, long value) {
        bindLong(index, value);
    }

    default boolean E() {
        return step();
    }

    default String B(int index) {
        return getText(index);
    }
}
