// Stand-in for androidx.sqlite's SQLiteStatement as called by the name f9.RowCursor: moveToNext is step, getString is getText (getLong, isNull, close keep their names). The runtime's statement implements it.
package f9;

public interface RowCursor extends c_2 {
    default boolean moveToNext() {
        return step();
    }

    default String getString(int index) {
        return getText(index);
    }
}
