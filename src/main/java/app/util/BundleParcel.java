/*
 * Wraps a Bundle so it can be written into a Parcel. writeToParcel opens an object header, writes
 * the bundle as field 1, then closes the header. CREATOR supplies instances on the reading side.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

public final class BundleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator();
    public final Bundle bundle;

    public BundleParcel(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the id of the object header
        int start = ParcelWriter.beginField(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.endField(parcel, start);
    }
}
