// Stand-in for androidx.lifecycle's CreationExtras (no AAR is served here): the extra values handed to a
// view-model factory; callers here only pass it along, so it holds none.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
    /** The extras of an owner that provides none. */
    public static final CreationExtras EMPTY = new CreationExtras();

    /** CreationExtras.Empty: the extras of an owner without a default view-model factory. */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }
}
