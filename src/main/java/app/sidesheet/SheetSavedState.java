/*
 * Saved instance state for a side sheet that adds one int, copied from the behavior's h field,
 * after the base saved state. writeToParcel appends the int after the superclass data, and the
 * parcel constructor reads it in that same order.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcels.ParcelableFactory;

import savedstate.SavedStateBase;

public final class SheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new ParcelableFactory(8);
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
    }

    @Override // savedstate.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.state);
    }

    public SheetSavedState(SideSheetBehavior sideSheetBehavior) {
        // There is no parent state to chain here, so the base is given the empty state.
        super(AbsSavedState.EMPTY_STATE);
        this.state = sideSheetBehavior.h;
    }
}
