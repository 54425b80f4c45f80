/*
 * Creates threads that all carry one fixed name, so work run by an executor that uses this factory
 * is easy to spot in thread dumps.
 */
package app.tagmanager;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {

  @Override public Thread newThread(Runnable runnable) {
    return new Thread(runnable, BACKGROUND_THREAD_NAME);
  }
  
  private static final String BACKGROUND_THREAD_NAME = "google-tag-manager-background-thread";
}
