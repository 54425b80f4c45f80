/*
 * Runnable with three jobs chosen by kind. Kind 0 runs a TriggerManager's scheduled work. Kind 1
 * starts trigger registration on a new thread if the app is eligible. Kind 2 stops a container
 * load still in state 1 or 2 and releases its queued tasks to the executor. The int constructor
 * leaves payload unset, so callers assign it before run; the ContainerHandle constructor fixes
 * kind 2.
 */
package app.util;

import app.tagmanager.ContainerHandle;
import app.tagmanager.ContainerLoader;
import app.tagmanager.TagLog;

public final class ContainerTask implements Runnable {
    public final int kind;
    public Object payload;

    public ContainerTask(int i) {
        this.kind = i;
    }

    public ContainerTask(ContainerHandle handle) {
        this.kind = 2;
        this.payload = handle;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((TriggerManager) payload).runScheduled();
                return;
            case 1:
                MeasurementComponents components = (MeasurementComponents) payload;
                EligibilityChecker checker = components.checker;
                MeasurementComponents.requireChecker(checker);
                checker.checkThread();
                // Only eligibility 1 goes on; any other value logs at info level and returns
                // without touching the trigger manager.
                if (checker.getEligibility() == 1) {
                    TriggerManager triggerManager = components.triggerManager;
                    MeasurementComponents.requireTriggerManager(triggerManager);
                    triggerManager.ensureWorkerThread();
                    // A job left pending from before is cancelled before the TriggerRunnable
                    // starts on its own thread.
                    PendingJob pendingJob = triggerManager.pendingJob;
                    if (pendingJob != null) {
                        pendingJob.cancel();
                    }
                    MeasurementComponents.requireTriggerManager(triggerManager);
                    TriggerRunnable triggerRunnable = new TriggerRunnable(1);
                    triggerRunnable.manager = triggerManager;
                    new Thread(triggerRunnable).start();
                    return;
                }
                Logger logger = components.logger;
                MeasurementComponents.requireLogger(logger);
                logger.info.log("registerTrigger called but app not eligible");
                return;
            default:
                int state = ((ContainerLoader) ((ContainerHandle) payload).loader).state;
                // States 1 and 2 are moved to 4. Any other state returns unchanged, so running
                // this a second time does nothing after the first.
                if (state == 1 || state == 2) {
                    ((ContainerLoader) ((ContainerHandle) payload).loader).state = 4;
                    TagLog.warn("Container load timed out after 5000ms.");
                    // Takes tasks off the queue one at a time and hands each to the loader's
                    // executor, in queue order, until the queue is empty.
                    while (!((ContainerLoader) ((ContainerHandle) payload).loader).pendingTasks.isEmpty()) {
                        ContainerLoader containerLoader = (ContainerLoader) ((ContainerHandle) payload).loader;
                        containerLoader.executor.execute((Runnable) containerLoader.pendingTasks.remove());
                    }
                    return;
                }
                return;
        }
    }
}
