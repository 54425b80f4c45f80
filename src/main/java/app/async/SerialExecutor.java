/*
 * Chains each enqueued runnable with continueWith onto the task queued before it, on the wrapped
 * executor. execute skips that chain and hands work straight to the executor.
 */
package app.async;

import app.error.AgentCloseAdapter;

import app.tasks.CoroutineScopeContinuation;
import app.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
  public final ExecutorService executor;
  public final Object lock = new Object();

  /**
   * Starts as an already finished task, so the first enqueue has something to chain onto.
   */
  public CoroutineScopeContinuation<?> tail = Tasks.forResult(null);

  public SerialExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public CoroutineScopeContinuation<Void> enqueue(Runnable runnable) {
    // Holding the lock makes reading and replacing tail one step, so concurrent enqueues never
    // chain onto the same tail.
    synchronized (lock) {
      tail =
          tail.continueWith(
              executor, new AgentCloseAdapter(3, runnable));
      return (CoroutineScopeContinuation<Void>) tail;
    }
  }

  @Override
  public void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
