/*
 * Runnable that, on run, calls prepare on its client's service and then hands the event to
 * process. Both fields must be set before it runs.
 */
package app.util;

public final class DeferredUploadRunnable implements Runnable {
    public ServiceClient client;
    public AppMetadata event;

    @Override
    public final void run() {
        ServiceClient client = this.client;
        client.service.prepare();
        client.service.process(this.event);
    }
}
