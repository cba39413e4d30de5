// Stand-in for androidx.core's NotificationCompat.Style under the renamed name cf.z0_2 (no AAR is served here):
// b0 is apply(builder), where a style sets itself on the platform Notification.Builder; the base applies nothing.
package cf;

public abstract class z0_2 {
    /** The minified constructor's two arguments: a marker and the style's kind. */
    public final int kind;

    protected z0_2(byte marker, int kind) {
        this.kind = kind;
    }

    public void b0(app.core.p0_2 builderAccessor) {
    }
}
