/*
 * Parcelable list of Integer values. ofValues builds one by mapping each code through CodeMapper,
 * and writeToParcel stores the list inside field 1 of an object header.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public final class IntList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntList> CREATOR = new IntListCreator();

    public final ArrayList values;

    public IntList(ArrayList arrayList) {
        this.values = arrayList;
    }

    /**
     * Keeps the input order; an empty argument gives an empty list, not null.
     */
    public static IntList ofValues(int... codes) {
        ArrayList arrayList = new ArrayList(codes.length);
        for (int i : codes) {
            arrayList.add(Integer.valueOf(CodeMapper.map(i)));
        }
        return new IntList(arrayList);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 20293 is the id of the object header
        int start = ParcelWriter.beginField(parcel, 20293);
        ArrayList arrayList = this.values;
        // A null list leaves out field 1 entirely. Otherwise a count is written, then each int;
        // for example, [3, 7] writes 2, 3, 7.
        if (arrayList != null) {
            int fieldStart = ParcelWriter.beginField(parcel, 1);
            int size = arrayList.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                parcel.writeInt(((Integer) arrayList.get(i2)).intValue());
            }
            ParcelWriter.endField(parcel, fieldStart);
        }
        ParcelWriter.endField(parcel, start);
    }
}
