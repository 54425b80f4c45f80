// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): holds the
// one registry (b) of event loggers.
package app.internal;

public class j5_2 {
  public static i5_2 b;
}
