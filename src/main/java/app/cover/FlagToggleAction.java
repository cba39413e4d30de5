/*
 * Zero-argument callback that refreshes one background of SkinAssignFragment: kind 0 calls
 * updateBackground(false) and any other kind calls updateBackground(true). Both branches return
 * Unit, so it fits wherever a Function0 completion is expected.
 */
package app.cover;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagToggleAction implements Function0 {

    public final int                 kind;
    public final SkinAssignFragment fragment;

    public FlagToggleAction(SkinAssignFragment skinAssignFragment, int kind) {
        this.kind = kind;
        this.fragment = skinAssignFragment;
    }

    @Override
    public final Object invoke() {
        int  kind = this.kind;
        Unit unit   = Unit.INSTANCE;
        SkinAssignFragment skinAssignFragment = this.fragment;
        switch (kind) {
            case 0:
                skinAssignFragment.updateBackground(false);
                return unit;
            default:
                skinAssignFragment.updateBackground(true);
                return unit;
        }
    }
}
