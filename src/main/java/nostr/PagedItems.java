/*
 * One page of results plus a flag telling whether more pages follow; equality and hashing use both
 * fields, and toString prints them under the label Details.
 */
package nostr;

import java.util.List;

public final class PagedItems {
    public final List items;
    public final boolean hasMore;

    public PagedItems(List list, boolean z) {
        this.items = list;
        this.hasMore = z;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PagedItems)) {
            return false;
        }
        PagedItems page = (PagedItems) obj;
        return this.items.equals(page.items) && this.hasMore == page.hasMore;
    }

    public int hashCode() {
        return Boolean.hashCode(this.hasMore) + (this.items.hashCode() * 31);
    }

    public String toString() {
        return "Details(items=" + this.items + ", hasMore=" + this.hasMore + ")";
    }
}
