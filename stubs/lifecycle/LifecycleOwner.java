// Stand-in for androidx.lifecycle's LifecycleOwner under the renamed name lifecycle.LifecycleOwner: the same
// interface (the stand-in in androidx.lifecycle).
package lifecycle;

public interface LifecycleOwner extends androidx.lifecycle.LifecycleOwner {
}
