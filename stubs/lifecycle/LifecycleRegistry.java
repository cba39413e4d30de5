// Stand-in for androidx.lifecycle's LifecycleRegistry under the renamed name lifecycle.LifecycleRegistry: the same
// registry (the stand-in in androidx.lifecycle).
package lifecycle;

public class LifecycleRegistry extends androidx.lifecycle.LifecycleRegistry {
    public LifecycleRegistry(androidx.lifecycle.LifecycleOwner owner) {
        super(owner);
    }
}
