// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the registry
// of event loggers, one per logging options, made when first asked for.
package app.internal;

import java.util.HashMap;
import java.util.Map;

public class i5_2 {
  private final Map<U4_2, b5_2> loggers = new HashMap<>();

  public synchronized Object b(U4_2 options) {
    b5_2 logger = loggers.get(options);
    if (logger == null) {
      logger = new b5_2(options.a);
      loggers.put(options, logger);
    }
    return logger;
  }
}
