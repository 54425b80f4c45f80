/*
 * Asks the bound measurement service for trigger URIs while holding the monitor of the shared
 * AtomicReference, passing a TriggerUrisResultCallback built on that reference. All four fields
 * must be set before run.
 */
package app.util;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisTask implements Runnable {
    public ServiceClient service;
    public AtomicReference reference;
    public AppMetadata request;
    public Bundle params;

    @Override
    public final void run() {
        ServiceClient client = this.service;
        AtomicReference atomicReference = this.reference;
        AppMetadata appMetadata = this.request;
        Bundle bundle = this.params;
        // The call runs inside the reference's monitor, which notifyAll requires. After a
        // RemoteException, threads waiting on the reference are woken, and the reference is left
        // unchanged.
        synchronized (atomicReference) {
            try {
                MeasurementService measurementService = client.service;
                if (measurementService == null) {
                    client.getLogger().error.log("Failed to request trigger URIs; not connected to service");
                } else {
                    measurementService.setTriggerUris(appMetadata, bundle, new TriggerUrisResultCallback(atomicReference));
                    client.onServiceUsed();
                }
            } catch (RemoteException e) {
                client.getLogger().error.logValue(e, "Failed to request trigger URIs; remote exception");
                atomicReference.notifyAll();
            }
        }
    }
}
