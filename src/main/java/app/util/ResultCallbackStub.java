/*
 * Binder callback stub that hands an upload result to a waiting thread. It stores the result in
 * the shared AtomicReference and calls notifyAll on that same reference.
 */
package app.util;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallbackStub extends UploadBatchesCallbackStub {
    public final AtomicReference resultHolder;

    public ResultCallbackStub(AtomicReference reference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultHolder = reference;
    }

    @Override
    public final void onBatchesUploaded(UploadBatchesResult result) {
        // notifyAll needs the reference's monitor; threads waiting on that same object wake up and
        // can read the stored result.
        synchronized (this.resultHolder) {
            this.resultHolder.set(result);
            this.resultHolder.notifyAll();
        }
    }
}
