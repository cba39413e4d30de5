// Stand-in for appcompat's AppCompatCallback (no AAR is served here); the action mode is appcompat's ActionMode under its renamed name o.b_2.
package androidx.appcompat.app;

public interface AppCompatCallback {
    void onSupportActionModeFinished(o.b_2 mode);
}
