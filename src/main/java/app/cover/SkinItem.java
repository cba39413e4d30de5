/*
 * Value type for one skin in the skin lists, identified by its name and whether it is the built-in
 * default. equals and hashCode use only those two fields, so the title and files set for the
 * assignment screen never change an item's identity or hash. For example, a non-default item named
 * "a" hashes to 97 * 31 + 1237 = 4244.
 */
package app.cover;

import app.lang.ObjectsUtils;

import java.io.File;

public final class SkinItem {
    public final boolean isDefault;
    public final String name;
    /** As a row of the skin assignment screen: the tab's title and its selected and normal images. */
    public String title;
    public File selectedFile;
    public File normalFile;

    /**
     * A null name fails here with a NullPointerException from getClass().
     */
    public SkinItem(String str, boolean z) {
        str.getClass();
        this.name = str;
        this.isDefault = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SkinItem) {
                SkinItem skinItem = (SkinItem) obj;
                return ObjectsUtils.equals(this.name, skinItem.name) && this.isDefault == skinItem.isDefault;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isDefault) + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "SkinItem(name=" + this.name + ", isDefault=" + this.isDefault + ")";
    }
}
