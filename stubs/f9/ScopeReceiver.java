// Stand-in for androidx.sqlite's SQLiteConnection as called by the name f9.ScopeReceiver: query(sql) is prepare, giving a RowCursor. The runtime's connection implements it.
package f9;

public interface ScopeReceiver extends a_2 {
    default RowCursor query(String sql) {
        return (RowCursor) prepare(sql);
    }
}
