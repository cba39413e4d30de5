// Stand-in for kotlinx-serialization's EnumSerializer under the renamed name enums.EnumHolder: the enum's constants and
// the descriptor given to it, if any (ui/owner/AwaitDeferredCoroutine case 23 makes one otherwise).
package enums;

public class EnumHolder {
    public final Enum<?>[] values;
    public EnumSet descriptor;

    public EnumHolder(Enum<?>[] values) {
        this.values = values;
    }
}
