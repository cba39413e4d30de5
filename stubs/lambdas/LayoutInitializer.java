// Stand-in for a lazy initializer of ConstraintLayout's state under the renamed name lambdas.LayoutInitializer; kind 15 (app.core.TtsHelper's constraint-layout kind) gives the constraints of the helper's layout as they are on first use (a guess: the caller does not say what it reads).
package lambdas;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.TtsHelper;

import kotlin.jvm.functions.Function0;

import layout.ConstraintSnapshot;

public final class LayoutInitializer implements Function0<Object> {
    private final TtsHelper helper;
    private final int kind;

    public LayoutInitializer(TtsHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 15) {
            throw new IllegalStateException("LayoutInitializer has no kind " + kind);
        }
        ConstraintSnapshot snapshot = new ConstraintSnapshot();
        snapshot.copyFrom((ConstraintLayout) helper.primary);
        return snapshot;
    }
}
