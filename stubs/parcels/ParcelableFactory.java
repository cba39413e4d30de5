// Stand-in for a minifier-merged Parcelable.ClassLoaderCreator under the renamed name parcels.ParcelableFactory; the
// kind picks the saved state it reads back: 8 SheetSavedState (the kind called here).
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SheetSavedState;

public final class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 8) {
            return new SheetSavedState(source, loader);
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 8) {
            return new SheetSavedState[size];
        }
        throw new IllegalStateException("No saved state of kind " + kind);
    }
}
