/*
 * Immutable value for one popup menu row: a title, a value, an optional icon, and enabled and
 * checked flags. The short constructor supplies no icon and enabled true, and keeps checked unless
 * bit 0x10 of the mask is set. equals compares all five fields, and hashCode mixes the same five,
 * so equal items hash alike. toString lists the fields in declaration order.
 */
package app.actionmenu;

import android.graphics.drawable.Drawable;

import app.export.ResourceUtils;

import hashing.HashCodeUtils;

import text.MessageFormat;

import kotlin.jvm.internal.Intrinsics;

public final class PopupActionItem {
    public final String title;
    public final String value;
    public final Drawable icon;
    public final boolean enabled;
    public final boolean checked;

    // Bit 0x10 of the mask makes "checked" fall back to false
    public PopupActionItem(String title, String value, int mask, boolean checked) {
        // Example: mask 16 with checked true yields checked false, while mask 0 keeps checked
        // true. Other mask bits are ignored.
        this(title, value, null, true, (mask & 16) != 0 ? false : checked);
    }

    public PopupActionItem(String title, String value, Drawable icon, boolean enabled, boolean checked) {
        this.title = title;
        this.value = value;
        this.icon = icon;
        this.enabled = enabled;
        this.checked = checked;
    }

    @Override
    public final String toString() {
        StringBuilder builder = MessageFormat.builder("PopupActionItem(title=", this.title, ", value=", this.value, ", icon=");
        builder.append(this.icon);
        builder.append(", enabled=");
        builder.append(this.enabled);
        builder.append(", checked=");
        return HashCodeUtils.appendClosing(")", this.checked, builder);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly here, so hashCode throws on a null title, while equals
        // compares titles with a null-tolerant check.
        int hash = HashCodeUtils.addHash(this.value, this.title.hashCode() * 31, 31);
        Drawable drawable = this.icon;
        // A null icon contributes 0. Both booleans feed in, so items that differ only in a flag
        // usually hash apart.
        return Boolean.hashCode(this.checked) + ResourceUtils.hashBoolean((hash + (drawable == null ? 0 : drawable.hashCode())) * 31, 31, this.enabled);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupActionItem)) {
            return false;
        }
        PopupActionItem popupActionItem = (PopupActionItem) other;
        if (!Intrinsics.areEqual(this.title, popupActionItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, popupActionItem.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, popupActionItem.icon)) {
            return false;
        }
        if (this.enabled != popupActionItem.enabled) {
            return false;
        }
        return this.checked == popupActionItem.checked;
    }
}
