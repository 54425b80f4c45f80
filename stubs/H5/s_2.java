// Stand-in for ML Kit's shared background executor (com.google.mlkit.common.sdkinternal, not
// served; named by this obfuscated name in the app's code): runs each job on one worker thread.
package H5;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum s_2 implements Executor {
  INSTANCE;

  private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "mlkit-worker");
    thread.setDaemon(true);
    return thread;
  });

  @Override
  public void execute(Runnable command) {
    worker.execute(command);
  }
}
