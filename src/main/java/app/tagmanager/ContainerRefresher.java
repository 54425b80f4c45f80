/*
 * Refreshes a holder's container: run starts a load with itself as the callback, and onResult
 * either hands a successful result to a ContainerReinitializer on the holder's executor or asks
 * ContainerHolder.scheduleRefresh for another attempt.
 */
package app.tagmanager;

import com.google.android.gms.common.api.Status;

import app.text.TextSizes;
import app.util.Preconditions;

import java.util.ArrayList;

public final class ContainerRefresher implements ContainerLoadCallback, java.lang.Runnable {
    public final ContainerHolder holder;

    public ContainerRefresher(ContainerHolder preloadedContainerHolder) {
        holder = preloadedContainerHolder;
    }

    @Override
    public final void onResult(ContainerResult containerResult) {
        // Only a result whose status is Status.e counts as success; every other status
        // reschedules.
        if (containerResult.status == Status.e) {
            String containerId = holder.containerId;
            // 47 matches the two literal parts, 20 and 27 characters long.
            Logger.info(new StringBuilder(TextSizes.capacity(47, containerId)).append("Refreshed container ").append(containerId).append(". Reinitializing runtime...").toString());
            holder.executor.execute(new ContainerReinitializer(holder, containerResult));
            return;
        }
        // The delay passed on is 3600000 plus the holder backoff's pick for bounds 600000 and
        // 86400000.
        ContainerHolder.scheduleRefresh(holder, 3600000 + holder.backoff.nextInRange(600000, 86400000));
    }

    @Override
    public final void run() {
        // Fails through checkState unless the holder's status is 2.
        Preconditions.checkState(holder.status == 2);
        RuntimeState runtimeState = RuntimeState.getInstance();
        String str = holder.containerId;
        // No load starts when the shared runtime state already has status 2 for this same
        // container id.
        if (!(runtimeState.status == 2 && runtimeState.containerId.equals(str))) {
            String containerId = holder.containerId;
            Logger.info(new StringBuilder(TextSizes.capacity(24, containerId)).append("Refreshing container ").append(containerId).append("...").toString());
            ArrayList arrayList = new ArrayList();
            arrayList.add(Integer.valueOf(0));
            ContainerHolder preloadedContainerHolder = holder;
            // The list holds a single 0, and the same backoff object is later used by onResult to
            // space out retries.
            preloadedContainerHolder.loader.load(preloadedContainerHolder.containerId, preloadedContainerHolder.defaultResource, preloadedContainerHolder.fallbackResource, arrayList, this, preloadedContainerHolder.backoff);
        }
    }
}
