// Stand-in for Compose runtime's JoinedKey under its renamed name t1.g0_2: two keys that are equal when both parts are.
package t1;

import java.util.Objects;

public final class g0_2 {
    public final Object left;
    public final Object right;

    public g0_2(Object left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof g0_2)) {
            return false;
        }
        g0_2 that = (g0_2) other;
        return Objects.equals(left, that.left) && Objects.equals(right, that.right);
    }

    @Override
    public int hashCode() {
        return (left == null ? 0 : left.hashCode()) * 31 + (right == null ? 0 : right.hashCode());
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }
}
