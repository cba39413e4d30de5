// Stand-in for androidx.lifecycle's LifecycleOwner (no AAR is served here): something with a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
