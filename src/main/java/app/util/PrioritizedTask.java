/*
 * FutureTask that carries a priority flag and an index drawn from WorkerScheduler's shared
 * counter. When sorted, priority tasks come first and ties keep creation order. Failures are
 * logged under the task's name before the future records them.
 */
package app.util;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final WorkerScheduler owner;
    public final boolean priority;
    public final String name;
    /**
     * Each new task takes the next value of the shared atomic counter; reaching Long.MAX_VALUE is
     * logged as an error.
     */
    public final long index = WorkerScheduler.nextTaskIndex.getAndIncrement();

    public PrioritizedTask(WorkerScheduler owner, Runnable runnable, boolean priority, String name) {
        super(runnable, null);
        this.owner = owner;
        this.name = name;
        this.priority = priority;
        if (index == Long.MAX_VALUE) {
            owner.getLog().error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(WorkerScheduler owner, Callable callable, boolean priority) {
        super(callable);
        this.owner = owner;
        this.name = "Task exception on worker thread";
        this.priority = priority;
        if (index == Long.MAX_VALUE) {
            owner.getLog().error.log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask) obj;
        boolean z = this.priority;
        boolean z2 = prioritizedTask.priority;
        // Example: a priority task with index 9 sorts before a plain task with index 2; between
        // two plain tasks, index 3 sorts before 5.
        if (z != z2) {
            return z ? -1 : 1;
        }
        long j = this.index;
        long j2 = prioritizedTask.index;
        if (j < j2) {
            return -1;
        }
        if (j > j2) {
            return 1;
        }
        // A tie in index is logged and reported as equal.
        this.owner.getLog().warn.logValue(Long.valueOf(this.index), "Two tasks share the same index. index");
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        this.owner.getLog().error.logValue(th, this.name);
        super.setException(th);
    }

}
