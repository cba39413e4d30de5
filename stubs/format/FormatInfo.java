// Stand-in for a Media3 value pair under the renamed name format.FormatInfo: its two parts are read by
// app.compat.ErrorThrower kinds 1 and 2.
package format;

public final class FormatInfo {
    public final Object primary;
    public final Object secondary;

    public FormatInfo(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
