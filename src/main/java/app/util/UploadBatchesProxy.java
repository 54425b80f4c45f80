/*
 * Binder-side implementation of the upload-batches callback, built from the remote IBinder and its
 * interface descriptor through its base class.
 */
package app.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UploadBatchesProxy extends com.google.android.gms.internal.measurement.U_2 implements UploadBatchesCallback {
    public UploadBatchesProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void onBatchesUploaded(UploadBatchesResult result) throws RemoteException {
        // The result is put into a Parcel for a cross-process call, which can throw
        // RemoteException for the caller to handle.
        Parcel parcel = o();
        com.google.android.gms.internal.measurement.W_2.c(parcel, result);
        d1(parcel);
    }
}
