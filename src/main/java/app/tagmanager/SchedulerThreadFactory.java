/*
 * Creates threads that all share one fixed name; the shared scheduler's executor uses this
 * factory.
 */
package app.tagmanager;

import java.util.concurrent.ThreadFactory;

public final class SchedulerThreadFactory implements ThreadFactory {

  @Override public Thread newThread(Runnable runnable) {
    return new Thread(runnable, SCHEDULER_THREAD_NAME);
  }

  private static final String SCHEDULER_THREAD_NAME = "google-tag-manager-scheduler-thread";
}
