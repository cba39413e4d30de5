/*
 * Saved view state that carries one mutable string on top of the base state; the parcel
 * constructor reads it back from the position where writeToParcel appends it, right after the
 * superclass data.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableFactory;

import savedstate.SavedStateBase;

public final class NameState extends SavedStateBase {
    public String name;

    public static final Parcelable.Creator<NameState>  CREATOR          = new ParcelableFactory(4);
    public NameState(Parcelable parcelable) {
        super(parcelable);
    }

    public NameState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.name = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.name);
    }
}
