// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): m(name) gives
// the event logger of that library, one per name.
package app.util4;

import app.internal.b5_2;
import java.util.HashMap;
import java.util.Map;

public class Q8_2 {
  private static final Map<String, b5_2> loggers = new HashMap<>();

  public static synchronized b5_2 m(String libraryName) {
    b5_2 logger = loggers.get(libraryName);
    if (logger == null) {
      logger = new b5_2(libraryName);
      loggers.put(libraryName, logger);
    }
    return logger;
  }
}
