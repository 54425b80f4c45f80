/*
 * Supplies the executor for light work. It is a fixed pool with one thread per available processor
 * and never fewer than two, with threads named from "Firebase Lite". The pool is paired in a
 * DelegatingScheduledExecutor with the scheduled executor from ExecutorsRegistrar.d.
 */
package executor;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import android.os.StrictMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import components.LazyValue;
import inject.InstanceProvider;

public final class LiteExecutorProvider implements InstanceProvider {
   @Override
   public final Object get() {
      LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
      // For example, 8 processors give 8 threads, and 1 processor still gives 2.
      int threadCount = Math.max(2, Runtime.getRuntime().availableProcessors());
      // The policy handed to the thread factory detects every kind of thread violation and
      // penalizes only by logging.
      StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
      ExecutorService service = Executors.newFixedThreadPool(threadCount, new NamedThreadFactory("Firebase Lite", 0, policy));
      return new DelegatingScheduledExecutor(service, ExecutorsRegistrar.d.get());
   }
}
