// Stand-in for Compose's default fling friction under the renamed name fling.FlingFriction: the
// platform's scroll friction.
package fling;

import android.view.ViewConfiguration;

public final class FlingFriction {
    private FlingFriction() {
    }

    public static final float DEFAULT = ViewConfiguration.getScrollFriction();
}
