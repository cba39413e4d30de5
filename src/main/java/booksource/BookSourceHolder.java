// A book-source screen of the app that lists local documents (a fragment). Written so far: its
// table of delegated properties, which callers read to make sure the class is initialised.
package booksource;

import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

public class BookSourceHolder extends Fragment {
    /** The properties this class delegates (none are written yet). */
    public static final KProperty[] properties = new KProperty[0];
}
