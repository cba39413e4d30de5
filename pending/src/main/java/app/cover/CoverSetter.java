package app.cover;

import kotlin.Unit;

import app.ui.dispatch.FilePickParam;

import kotlin.jvm.functions.Function1;

/**
 * Fills a file pick request for a background slot. Kind 0 uses primaryTag and any other kind uses
 * secondaryTag. Both use mode 4.
 */
public final class CoverSetter implements Function1 {

    public final int kind;
    public final SkinAssignFragment fragment;

    public CoverSetter(SkinAssignFragment skinAssignFragment, int kind) {
        this.kind = kind;
        this.fragment = skinAssignFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int  kind = this.kind;
        Unit unit   = Unit.INSTANCE;
        SkinAssignFragment skinAssignFragment = this.fragment;
        switch (kind) {
            case 0:
                FilePickParam param = (FilePickParam) obj;
                param.tag = skinAssignFragment.primaryTag;
                param.mode = 4;
                return unit;
            default:
                FilePickParam param2 = (FilePickParam) obj;
                param2.tag = skinAssignFragment.secondaryTag;
                param2.mode = 4;
                return unit;
        }
    }
}
