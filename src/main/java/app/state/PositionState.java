/*
 * Immutable saved view state that adds a label and an int position to the base state;
 * writeToParcel appends them after the superclass data in the same order the parcel constructor
 * reads them: string, then int.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableFactory;

import savedstate.SavedStateBase;

public final class PositionState extends SavedStateBase {
    public final String label;
    public final int position;

    public static final Parcelable.Creator<PositionState> CREATOR = new ParcelableFactory(5);

    public PositionState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        this.label = parcel.readString();
        this.position = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.label);
        parcel.writeInt(this.position);
    }
}
