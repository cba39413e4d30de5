// Stand-in for androidx.core's NotificationCompatBuilder (NotificationBuilderWithBuilderAccessor) under the renamed
// name app.core.p0_2: b is the platform Notification.Builder a style is applied to.
package app.core;

import android.app.Notification;

public final class p0_2 {
    public final Notification.Builder b;

    public p0_2(Notification.Builder builder) {
        this.b = builder;
    }
}
