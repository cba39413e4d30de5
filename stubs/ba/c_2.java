// Stand-in for kotlin-reflect's ClassDescriptor.toKClassImpl (y) and androidx.sqlite's throwSQLiteException (x)
// under the renamed name ba.c_2 (other ba members are Glide pieces).
package ba;

public final class c_2 {
    private c_2() {
    }

    /** toKClassImpl */
    public static app.ui.binding2.i1_2 y(sq.y_2 descriptor) {
        // Finding the Java class of a class descriptor needs kotlin-reflect's descriptor
        // machinery, which is not stood in here.
        throw new UnsupportedOperationException("kotlin-reflect class descriptor lookup is not stood in: " + descriptor);
    }

    /** androidx.sqlite's throwSQLiteException: always throws the error as an SQLException. */
    public static void x(int errorCode, String message) {
        throw new android.database.SQLException("Error code: " + errorCode + (message != null ? ", message: " + message : ""));
    }
}
