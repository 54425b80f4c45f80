// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the builder of
// a log event; c is its input-image-construction part.
package app.internal;

public class u3_2 {
  public o3_2 c;
}
