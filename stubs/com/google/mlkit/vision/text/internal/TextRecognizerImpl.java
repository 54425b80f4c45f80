// Stand-in for ML Kit's text recognizer client (com.google.mlkit.vision.text.internal
// .TextRecognizerImpl), which is not served. The app's code builds it the way
// TextRecognition.getClient does and runs it by hand: a is the closed flag, b runs a recognition
// on the executor d unless the token of c is cancelled, e is the recognition engine.
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

public class TextRecognizerImpl {
  public final AtomicBoolean a = new AtomicBoolean(false);
  public final Runner b = new Runner();
  public final CancellationTokenSource c = new CancellationTokenSource();
  public final Executor d;
  public final M5.c_2 e;
  public final Object f;
  public final N5.a_2 g;

  public TextRecognizerImpl(M5.c_2 task, Executor executor, Object logger, N5.a_2 options) {
    this.e = task;
    this.d = executor;
    this.f = logger;
    this.g = options;
  }

  public void close() {
    if (a.getAndSet(true)) return;
    c.cancel();
  }

  /** Runs one recognition on an executor and hands its outcome to a task. */
  public static class Runner {
    public <T> Task<T> a(Executor executor, Callable<T> work, CancellationToken token) {
      TaskCompletionSource<T> source = new TaskCompletionSource<>();
      executor.execute(() -> {
        if (token.isCancellationRequested()) {
          source.trySetException(new D5.a_2("Operation was cancelled.", 1));
          return;
        }
        try {
          source.trySetResult(work.call());
        } catch (Exception e) {
          source.trySetException(e);
        }
      });
      return source.getTask();
    }
  }

  /** What MlKitContext hands out for this class: a the engine per options, b the executor. */
  public static class Factory {
    public final EngineProvider a = new EngineProvider();
    public final ExecutorSelector b = new ExecutorSelector();

    public static class EngineProvider {
      public M5.c_2 b(N5.a_2 options) {
        return new M5.c_2();
      }
    }

    public static class ExecutorSelector {
      public final Provider<Executor> a = () -> H5.s_2.INSTANCE;
    }
  }
}
