/*
 * Shares one single-thread scheduled executor, so every task scheduled through it runs in turn on
 * one named thread.
 */
package app.tagmanager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerHolder {

  /**
   * The wrapper keeps callers from casting it back to change the pool settings.
   */
  public static final ScheduledExecutorService scheduler = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new SchedulerThreadFactory()));
}
