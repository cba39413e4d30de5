// Stand-in for androidx.fragment's FragmentActivity under its renamed name t_2 (FragmentActivity extends it, so every FragmentActivity is one).
package androidx.fragment.app;

public abstract class t_2 extends f.m {
}
