/*
 * Fills in the FilePickerParams for the image picker of SkinAssignFragment. Kind 0 sets the
 * request's value to the fragment's primaryTag and any other kind sets it to secondaryTag, both
 * with mode 4. BackgroundBlurClick passes kind 1 for the secondary slot and kind 0 for the primary
 * one.
 */
package app.cover;

import kotlin.Unit;

import files.FilePickerParams;

import kotlin.jvm.functions.Function1;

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
                FilePickerParams param = (FilePickerParams) obj;
                // Only value differs between the two branches; mode is set to 4 either way.
                param.value = skinAssignFragment.primaryTag;
                param.mode = 4;
                return unit;
            default:
                FilePickerParams param2 = (FilePickerParams) obj;
                param2.value = skinAssignFragment.secondaryTag;
                param2.mode = 4;
                return unit;
        }
    }
}
