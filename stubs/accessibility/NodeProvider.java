// Stand-in for androidx.core's AccessibilityNodeProviderCompat under the renamed name accessibility.NodeProvider:
// holds the object that answers the node queries.
package accessibility;

public class NodeProvider {
    public final Object host;

    public NodeProvider(Object host) {
        this.host = host;
    }
}
