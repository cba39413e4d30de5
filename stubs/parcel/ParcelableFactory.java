// Stand-in for a minifier-merged Parcelable.ClassLoaderCreator under the renamed name parcel.ParcelableFactory; the
// kind picks the saved state it reads back: 4 NameState, 5 PositionState (the kinds called here).
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.NameState;
import app.state.PositionState;

public final class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 4:
                return new NameState(source, loader);
            case 5:
                return new PositionState(source, loader);
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new NameState[size];
            case 5:
                return new PositionState[size];
            default:
                throw new IllegalStateException("No saved state of kind " + kind);
        }
    }
}
