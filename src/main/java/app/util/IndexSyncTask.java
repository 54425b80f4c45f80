/*
 * On API 30 and above, queues each entry that is newer than the time stored for its source, then
 * dispatches the pending triggers; below 30 it only checks the worker thread. entries and owner
 * must be set before run.
 */
package app.util;

import android.os.Build;
import android.util.SparseArray;

import java.util.List;

public final class IndexSyncTask implements Runnable {
    public List entries;
    public TriggerManager owner;

    @Override
    public final void run() {
        TriggerManager triggerManager = this.owner;
        triggerManager.ensureWorkerThread();
        if (Build.VERSION.SDK_INT >= 30) {
            SparseArray times = triggerManager.getStore().getTriggerTimes();
            for (TriggerEntry entry : (List<TriggerEntry>) entries) {
                // Example: with a stored time of 100, an entry at 150 is queued and one at 100 is
                // not; a source with no stored time is always queued.
                if (!times.contains(entry.sourceId) || ((Long) times.get(entry.sourceId)).longValue() < entry.timestamp) {
                    triggerManager.getPendingTriggers().add(entry);
                }
            }
            triggerManager.dispatchPending();
        }
    }
}
