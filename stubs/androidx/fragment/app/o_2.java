// Stand-in for androidx.fragment's Fragment under its minified name o_2 (app/cover/ActivityViewModelSupplier
// holds its fragment under this type): the fragment stand-in itself.
package androidx.fragment.app;

public class o_2 extends Fragment {
}
