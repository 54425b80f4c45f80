/*
 * A completion listener that two tasks share: a success or an exception is copied into one
 * TaskSource. On the remaining path, a shared flag counts arrivals before a signal is released.
 */
package app.async;

import app.di.DeferredValue;

import app.tasks.CoroutineScopeContinuation;
import app.tasks.OnCompleteListener;
import app.tasks.TaskSource;
import app.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCallback implements OnCompleteListener {
  public final TaskSource target;
  public final AtomicBoolean done;
  public final DeferredValue cancelSignal;

  public TaskCallback(
      TaskSource target, AtomicBoolean done, DeferredValue cancelSignal) {
    this.target = target;
    this.done = done;
    this.cancelSignal = cancelSignal;
  }

  @Override
  public Object onComplete(CoroutineScopeContinuation task) {
    if (task.isSuccessful()) {
      target.setResult(task.getResult());
    } else if (task.getException() != null) {
      target.setException(task.getException());
    } else {
      // the signal is released only once the second task has been cancelled as well
      if (done.getAndSet(true)) {
        cancelSignal.release();
      }
    }
    return Tasks.forResult(null);
  }
}
