/*
 * Counts CPU cores once, at class load, by listing the entries of /sys/devices/system/cpu whose
 * names are cpu followed by digits. When that count is not positive, Runtime.availableProcessors
 * is used instead. POOL_SIZE is derived from the count. The executor itself queues at most 100
 * tasks, and each worker thread takes and releases a lock before running a task.
 */
package cpu;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public final class CpuBoundThreadPool extends ThreadPoolExecutor {
   // Twice the number of CPU cores plus one.
   public static final int POOL_SIZE;
   public final ReentrantLock lock;

   static {
      Pattern pattern = Pattern.compile("cpu[0-9]+");
      int cpuCount = 0;

      try {
         // listFiles returns null if the directory is missing or unreadable, which leaves cpuCount
         // at 0.
         File[] files = new File("/sys/devices/system/cpu/").listFiles(new PatternFileFilter(pattern));
         if (files != null) {
            cpuCount = files.length;
         }
      } catch (SecurityException e) {
         // Falls back to the runtime's processor count below.
      }

      if (cpuCount <= 0) {
         cpuCount = Runtime.getRuntime().availableProcessors();
      }

      // For example, 4 cores give 9. The value is 1 when no positive count was found.
      POOL_SIZE = cpuCount > 0 ? 1 + cpuCount * 2 : 1;
   }

   public CpuBoundThreadPool(int corePoolSize, int maximumPoolSize) {
      // A keep-alive of 0 ms ends threads above corePoolSize as soon as they are idle. Extra
      // threads up to maximumPoolSize start only once the 100-slot queue is full; past that, the
      // default handler rejects new tasks.
      super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
      this.lock = new ReentrantLock();
      this.lock.newCondition();
   }

   @Override
   public final void beforeExecute(Thread thread, Runnable runnable) {
      super.beforeExecute(thread, runnable);
      ReentrantLock lock = this.lock;
      // The task's thread blocks here for as long as another thread holds the lock, then releases
      // it at once.
      lock.lock();
      lock.unlock();
   }
}
