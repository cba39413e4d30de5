// Stand-in for androidx.core's WindowInsetsCompat under the renamed name views.InsetsSnapshot: wraps the platform
// WindowInsets; impl consumes the system insets.
package views;

import android.view.WindowInsets;

import java.util.Objects;

public final class InsetsSnapshot {
    public final WindowInsets insets;
    public final Impl impl = new Impl();

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }

    public int getSystemWindowInsetTop() {
        return insets != null ? insets.getSystemWindowInsetTop() : 0;
    }

    /** Stand-in for WindowInsetsCompat.Impl. */
    public final class Impl {
        public InsetsSnapshot consumeSystemInsets() {
            return insets == null ? InsetsSnapshot.this : new InsetsSnapshot(insets.consumeSystemWindowInsets());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsSnapshot && Objects.equals(((InsetsSnapshot) o).insets, insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
