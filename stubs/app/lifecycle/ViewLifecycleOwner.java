// Stand-in for androidx.lifecycle's LifecycleOwner as a fragment's view-lifecycle-owner LiveData
// hands it out, under the renamed name app.lifecycle.ViewLifecycleOwner.
package app.lifecycle;

public interface ViewLifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
