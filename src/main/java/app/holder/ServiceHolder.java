package app.holder;

import app.runtime.CommonUtils;

/**
 * Holds a lazily created shared instance.
 */
public final class ServiceHolder {

  /** For instance. */
  public static volatile CommonUtils instance;

  /**
   * Creates the shared instance if needed.
   */
  public static void ensureInstance() {
    // Double-checked locking; volatile lets other threads see the created instance without taking
    // the lock.
    if (instance == null) {
      synchronized (ServiceHolder.class) {
        if (instance == null) {
          instance = new CommonUtils(13);
        }
      }
    }
    instance.getClass();
  }

}
