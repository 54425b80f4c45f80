/*
 * Upload listener that ties one upload's outcome back to its batch. It remembers the coordinator,
 * batch key and items, and reports completion to the coordinator.
 */
package app.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public final class UploadBatchListener implements UploadCompleteListener {

    public final String batchKey;

    public final ArrayList items;

    public final UploadCoordinator coordinator;

    public UploadBatchListener(UploadCoordinator coordinator, String batchKey, ArrayList items) {
        this.batchKey = batchKey;
        this.items = items;
        this.coordinator = coordinator;
    }

    @Override
    public final void onUploadComplete(String source, int status, IOException error, byte[] body, Map headers) {
        // The source and headers are dropped, and the first argument is always true; status, error
        // and body are passed through with the stored key and items.
        this.coordinator.onUploadFinished(true, status, error, body, this.batchKey, this.items);
    }
}
