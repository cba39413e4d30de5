// Stand-in for androidx.core's AccessibilityNodeInfoCompat under the renamed name accessibility.NodeInfo: wraps
// the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
