/*
 * Rebuilds an IntList from a Parcel by walking the fields inside the object header, reading field
 * 1 and skipping any other.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class IntListCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id; any id other than 1 goes to
            // skipUnknownField.
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                int size = SafeParcelReader.readSize(parcel, header);
                int dataPosition = parcel.dataPosition();
                // A zero-length field yields a null list rather than an empty one.
                if (size == 0) {
                    arrayList = null;
                } else {
                    ArrayList values = new ArrayList();
                    int readInt = parcel.readInt();
                    for (int i = 0; i < readInt; i++) {
                        values.add(Integer.valueOf(parcel.readInt()));
                    }
                    // Moves to the field's declared end rather than relying on the bytes just
                    // read, so the next header is read from the right offset.
                    parcel.setDataPosition(dataPosition + size);
                    arrayList = values;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 never appears, the IntList holds null.
        return new IntList(arrayList);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IntList[i];
    }
}
