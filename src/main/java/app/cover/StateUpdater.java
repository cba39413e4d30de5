/*
 * Fills a FilePickerParams for the owning CoverFragment. Kinds 1 and 2 copy secondValue, while
 * kind 0 and every other kind copy firstValue. Every kind sets mode to 4 and returns Unit.
 */
package app.cover;

import files.FilePickerParams;

public final class StateUpdater implements kotlin.jvm.functions.Function1 {

    public final CoverFragment owner;
    public final int kind;

    public StateUpdater(CoverFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object target) {
        int kind = this.kind;
        kotlin.Unit unit = jp.y_2.a;

        CoverFragment coverFragment = this.owner;
        FilePickerParams item = (FilePickerParams) target;
        switch (kind) {
            case 0:
                // getClass acts as a null check, so a null item throws NullPointerException before
                // any field is written.
                item.getClass();
                item.value = coverFragment.firstValue;
                item.mode = 4;
                return unit;
            case 1:
                item.getClass();
                item.value = coverFragment.secondValue;
                item.mode = 4;
                return unit;
            case 2:
                item.getClass();
                item.value = coverFragment.secondValue;
                item.mode = 4;
                return unit;
            default:
                item.getClass();
                item.value = coverFragment.firstValue;
                item.mode = 4;
                return unit;
        }
    }
}
