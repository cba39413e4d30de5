/*
 * Immutable snapshot of one explore container's listing: its books, loading flag, optional error
 * text, page, update time and kinds. copy builds a new state in which each set bit of mask keeps
 * the old field. equals and hashCode both cover all seven fields, so two states holding the same
 * values compare equal.
 */
package app.explore;

import app.export.ResourceUtils;
import app.hash.ObjectHash;
import app.hash.HashCodeUtils;

import io.legado.app.data.entities.ExploreContainer;

import java.util.List;

public final class ExploreContainerState {
    public final ExploreContainer container;
    public final List<io.legado.app.data.entities.SearchBook> books;
    public final boolean loading;
    public final String error;
    public final int page;
    public final long updateTime;
    public final List<io.legado.app.data.entities.rule.ExploreKind> kinds;

    /**
     * In this short form error is always null and kinds always kp.x_2.a; bit 2 of mask swaps list
     * for kp.x_2.a, bit 16 forces page 1 and bit 32 forces updateTime 0, so mask 50 (2 + 16 + 32)
     * ignores the list, page and updateTime arguments.
     */
    public ExploreContainerState(ExploreContainer exploreContainer, List list, boolean loading, int page, long updateTime, int mask) {
        this(exploreContainer, (mask & 2) != 0 ? kp.x_2.a : list, loading, null, (mask & 16) != 0 ? 1 : page, (mask & 32) != 0 ? 0L : updateTime, kp.x_2.a);
    }

    /**
     * Mask bits 1, 2, 4, 8, 16, 32 and 64 keep container, books, loading, error, page, updateTime
     * and kinds from state; e.g. mask 123 has every bit but 4 set, so only loading takes the new
     * argument.
     */
    public static ExploreContainerState copy(ExploreContainerState state, ExploreContainer exploreContainer,
            List list, boolean loading, String error, int page, long updateTime, List kinds, int mask) {
        if ((mask & 1) != 0) {
            exploreContainer = state.container;
        }
        if ((mask & 2) != 0) {
            list = state.books;
        }
        if ((mask & 4) != 0) {
            loading = state.loading;
        }
        if ((mask & 8) != 0) {
            error = state.error;
        }
        if ((mask & 16) != 0) {
            page = state.page;
        }
        if ((mask & 32) != 0) {
            updateTime = state.updateTime;
        }
        if ((mask & 64) != 0) {
            kinds = state.kinds;
        }
        // After the bits are applied, state, container, list and kinds must be non-null or
        // getClass throws; error may stay null.
        state.getClass();
        exploreContainer.getClass();
        list.getClass();
        kinds.getClass();
        return new ExploreContainerState(exploreContainer, list, loading, error, page, updateTime, kinds);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExploreContainerState)) {
            return false;
        }
        ExploreContainerState other = (ExploreContainerState) object;
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.container, (Object) other.container)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.books, other.books)) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.error, (Object) other.error)) {
            return false;
        }
        if (this.page != other.page) {
            return false;
        }
        if (this.updateTime != other.updateTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kinds, other.kinds)) {
            return false;
        }

        return true;
    }


    public ExploreContainerState(ExploreContainer container, List list, boolean loading, String error,
            int page, long updateTime, List kinds) {
        super();

        // Only list is checked here; container, error and kinds are stored as given.
        list.getClass();
        this.container = container;
        this.books = list;
        this.loading = loading;
        this.error = error;
        this.page = page;
        this.updateTime = updateTime;
        this.kinds = kinds;
    }

    public final int hashCode() {
        // Builds the hash field by field with multiplier 31, in the same order equals compares
        // them; a null error counts as 0.
        int hash = ResourceUtils.hashBoolean(ObjectHash.hashObject(this.container.hashCode() * 31, 31, this.books), 31, this.loading);
        int withError = (hash + (this.error == null ? 0 : this.error.hashCode())) * 31;
        int withTime = ResourceUtils.hashLong(HashCodeUtils.hashInt(this.page, withError, 31), 31, this.updateTime);
        return this.kinds.hashCode() + withTime;
    }

    public final String toString() {
        return "ExploreContainerState(container=" + this.container + ", books=" + this.books + ", loading=" + this.loading + ", error=" + this.error + ", page=" + this.page + ", updateTime=" + this.updateTime + ", kinds=" + this.kinds + ")";
    }
}
