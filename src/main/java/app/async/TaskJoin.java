/*
 * Merges two tasks into one returned task by attaching the same TaskCallback to both. The result
 * TaskSource is built on the token of cancelSignal, which that callback releases once both inputs
 * end with neither result nor exception.
 */
package app.async;

import app.concurrent.DirectExecutor;
import app.di.CancelToken;
import app.di.DeferredValue;

import app.tasks.CoroutineScopeContinuation;
import app.tasks.Task;
import app.tasks.TaskSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskJoin {
  public static final DirectExecutor listenerKey = new DirectExecutor();

  public static Task join(
      CoroutineScopeContinuation foreground, CoroutineScopeContinuation background) {
    DeferredValue cancelSignal = new DeferredValue(1);
    TaskSource target = new TaskSource<>((CancelToken) cancelSignal.token);
    AtomicBoolean done = new AtomicBoolean(false);
    TaskCallback callback = new TaskCallback(target, done, cancelSignal);
    foreground.continueWith(listenerKey, callback);
    background.continueWith(listenerKey, callback);
    return target.task;
  }
}
