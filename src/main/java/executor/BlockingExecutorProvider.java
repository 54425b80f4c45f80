/*
 * Supplies the executor for blocking work. It is a cached thread pool, with threads named from
 * "Firebase Blocking", paired in a DelegatingScheduledExecutor with the scheduled executor from
 * ExecutorsRegistrar.d.
 */
package executor;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import components.LazyValue;
import inject.InstanceProvider;

public final class BlockingExecutorProvider implements InstanceProvider {
   @Override
   public final Object get() {
      LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
      // A cached pool has no thread limit; it starts threads on demand and reuses idle ones.
      ExecutorService service = Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null));
      return new DelegatingScheduledExecutor(service, ExecutorsRegistrar.d.get());
   }
}
