/*
 * Runnable whose job is fixed by kind at construction: kind 0 sends storage consent settings
 * through a ServiceClient's bound MeasurementService, and kind 1 runs a PendingAction. payload
 * holds the object that kind needs.
 */
package app.util;

import android.os.RemoteException;

import tasks.PendingAction;

public final class ConsentSettingsTask implements Runnable {
    public final int kind;
    public Object payload;

    /**
     * Kind 0 leaves payload unset, so a ServiceClient must be assigned to payload before run.
     */
    public ConsentSettingsTask() {
        this.kind = 0;
    }

    public ConsentSettingsTask(PendingAction action) {
        this.kind = 1;
        this.payload = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ServiceClient client = (ServiceClient) payload;
                MeasurementService measurementService = client.service;
                // With no bound service the settings are not sent; the failure is only logged.
                if (measurementService == null) {
                    client.getLogger().error.log("Failed to send storage consent settings to service");
                    return;
                }
                try {
                    measurementService.setConsentSettings(client.buildMetadata(false));
                    client.onServiceUsed();
                    return;
                } catch (RemoteException e) {
                    client.getLogger().error.logValue(e, "Failed to send storage consent settings to the service");
                    return;
                }
            // Any kind other than 0 treats payload as a PendingAction.
            default:
                ((PendingAction) payload).perform();
                return;
        }
    }
}
