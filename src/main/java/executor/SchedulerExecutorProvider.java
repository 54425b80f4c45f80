/*
 * Supplies a single-thread scheduled executor with its thread named from "Firebase Scheduler", so
 * delayed and periodic tasks run one at a time.
 */
package executor;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import components.LazyValue;
import inject.InstanceProvider;

public final class SchedulerExecutorProvider implements InstanceProvider {
   @Override
   public final Object get() {
      LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
      return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
   }
}
