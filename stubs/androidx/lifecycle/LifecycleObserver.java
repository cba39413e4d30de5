// Stand-in for androidx.lifecycle's LifecycleObserver (no AAR is served here): the marker of a lifecycle observer.
package androidx.lifecycle;

public interface LifecycleObserver {
}
