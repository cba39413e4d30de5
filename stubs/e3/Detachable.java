// Stand-in for Compose UI's OwnerScope under the renamed name e3.Detachable: isDetached() once its node left the tree.
package e3;

public interface Detachable {
    boolean isDetached();
}
