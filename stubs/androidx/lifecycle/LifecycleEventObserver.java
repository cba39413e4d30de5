// Stand-in for androidx.lifecycle's LifecycleEventObserver (no AAR is served here): told of each lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
