/*
 * DelayedTask whose runTask simply calls onScheduledTask on the owner given at construction.
 */
package app.util;

public final class ScheduledTaskImpl extends DelayedTask {
    public final ScheduleOwner owner;

    public ScheduledTaskImpl(ScheduleOwner owner, ServiceHost host) {
        super(host);
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        this.owner.onScheduledTask();
    }
}
