/*
 * Immutable value holder for one channel entry: a label resource id, a dialog id, an alpha flag
 * and five function callbacks. equals, hashCode and toString cover the same eight fields in the
 * same order. Two items are equal only when every int and flag matches and each callback is equal
 * under Intrinsics.areEqual.
 */
package app.reader;

import app.export.ResourceUtils;
import app.hash.HashCodeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * 通道条目：标签、对话框 id、是否带透明度以及相关回调。
 */
public final class ChannelItem {
    public final int labelRes;
    public final int dialogId;
    public final boolean withAlpha;
    /**
     * hashCode calls hashCode directly on isOn, color and toggle, but treats extra and onExtra as
     * nullable and hashes a null one to 0.
     */
    public final Function1 isOn;
    public final Function1 color;
    public final kotlin.jvm.functions.Function2 toggle;
    public final Function1 extra;
    public final Function1 onExtra;

    public ChannelItem(int labelRes, int dialogId, boolean withAlpha, Function1 isOn,
            Function1 color, kotlin.jvm.functions.Function2 toggle, Function1 extra, Function1 onExtra) {
        this.labelRes = labelRes;
        this.dialogId = dialogId;
        this.withAlpha = withAlpha;
        this.isOn = isOn;
        this.color = color;
        this.toggle = toggle;
        this.extra = extra;
        this.onExtra = onExtra;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; a non-ChannelItem, or one with any differing field, falls
        // through to false.
        if (this != other) {
            if (other instanceof ChannelItem) {
                ChannelItem item = (ChannelItem) other;
                if (labelRes == item.labelRes && dialogId == item.dialogId && withAlpha == item.withAlpha
                        && Intrinsics.areEqual(isOn, item.isOn) && Intrinsics.areEqual(color, item.color)
                        && Intrinsics.areEqual(toggle, item.toggle) && Intrinsics.areEqual(extra, item.extra)
                        && Intrinsics.areEqual(onExtra, item.onExtra)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is a 31-multiplier fold in field order: each step adds the next field's hash to
        // the running result and multiplies by 31. The dialogId and withAlpha steps go through
        // helpers that take the same 31 factor, and reordering the fields changes every hash
        // value.
        int result = Integer.hashCode(labelRes) * 31;
        int hash = ResourceUtils.hashBoolean(HashCodeUtils.hashInt(dialogId, result, 31), 31, withAlpha);
        result = (isOn.hashCode() + hash) * 31;
        result = (color.hashCode() + result) * 31;
        result = (toggle.hashCode() + result) * 31;
        // A null optional callback adds 0, so items without an extra action still hash.
        result = (result + (extra == null ? 0 : extra.hashCode())) * 31;
        return result + (onExtra != null ? onExtra.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output starts with "Channel(" rather than the class name.
        StringBuilder sb = new StringBuilder();
        sb.append("Channel(labelRes=");
        sb.append(labelRes);
        sb.append(", dialogId=");
        sb.append(dialogId);
        sb.append(", withAlpha=");
        sb.append(withAlpha);
        sb.append(", isOn=");
        sb.append(isOn);
        sb.append(", color=");
        sb.append(color);
        sb.append(", toggle=");
        sb.append(toggle);
        sb.append(", extra=");
        sb.append(extra);
        sb.append(", onExtra=");
        sb.append(onExtra);
        sb.append(")");
        return sb.toString();
    }
}
