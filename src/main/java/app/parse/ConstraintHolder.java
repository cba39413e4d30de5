// A ConstraintLayout with the constraint set last applied to it (ProviderSupplier kind 15).
package app.parse;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintHolder {
    public final ConstraintLayout layout;
    public final n4.l_2 constraints;

    public ConstraintHolder(ConstraintLayout layout, n4.l_2 constraints) {
        this.layout = layout;
        this.constraints = constraints;
    }
}
