package app.util;

import android.os.Handler;

/**
 * Base for tasks that run after a delay on the main looper. Every instance shares one lazily
 * created handler, and each task posts its own TaskRunnable. Scheduling always cancels any pending
 * post first, so each task has at most one post queued.
 */
public abstract class DelayedTask {
    /**
     * Static, so all tasks share a single handler; volatile for the unlocked check in getHandler.
     */
    public static volatile com.google.android.gms.internal.measurement.l0_2 handler;
    public final ServiceHost context;
    public final TaskRunnable taskRunnable;
    /**
     * Holds the clock time at which the task was last scheduled, or 0 after cancel.
     */
    public volatile long scheduledTimeMillis;

    public DelayedTask(ServiceHost host) {
        com.google.android.gms.common.internal.Preconditions.h(host);
        this.context = host;
        this.taskRunnable = new TaskRunnable(this, 0, host);
    }

    // One handler on the main looper, shared by all tasks and created on first use.
    public final Handler getHandler() {
        com.google.android.gms.internal.measurement.l0_2 current;
        if (handler != null) {
            return handler;
        }
        // Locking on the class ensures only one handler is created even when two tasks ask for it
        // at the same time.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new com.google.android.gms.internal.measurement.l0_2(this.context.getAppContext().getMainLooper());
            }
            current = handler;
        }
        return current;
    }

    public final void cancel() {
        this.scheduledTimeMillis = 0L;
        getHandler().removeCallbacks(this.taskRunnable);
    }

    public abstract void runTask();

    public final void schedule(long delayMillis) {
        // Cancelling first replaces any earlier post, so calling schedule twice leaves only the
        // latest delay pending.
        cancel();
        // A negative delay only cancels; for example, schedule(-1) leaves nothing queued and
        // scheduledTimeMillis at 0.
        if (delayMillis >= 0) {
            this.scheduledTimeMillis = this.context.getClock().currentTimeMillis();
            if (getHandler().postDelayed(this.taskRunnable, delayMillis)) {
                return;
            }
            // If postDelayed returns false the failure is logged with the delay, but
            // scheduledTimeMillis keeps the time set above.
            this.context.getLogger().failureLog.log(delayMillis, "Failed to schedule delayed post. time");
        }
    }
}
