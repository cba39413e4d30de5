// Stand-in for androidx.fragment's BackStackRecord under its minified name a_2: a transaction of the given manager;
// j is replace(container, fragment, tag), e is commit.
package androidx.fragment.app;

public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(y_2 manager) {
        this.transaction = ((FragmentManager) manager).beginTransaction();
    }

    public a_2 j(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public int e() {
        return transaction.commit();
    }
}
