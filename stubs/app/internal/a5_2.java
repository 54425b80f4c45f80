// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the job that
// hands one event with its source name to a logger.
package app.internal;

public class a5_2 implements Runnable {
  private final b5_2 logger;
  private final c5 event;
  private final String source;

  public a5_2(b5_2 logger, c5 event, String source) {
    this.logger = logger;
    this.event = event;
    this.source = source;
  }

  @Override
  public void run() {
    logger.log(event, source);
  }
}
