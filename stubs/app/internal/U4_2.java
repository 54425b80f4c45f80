// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): the logging
// options of the text recognizer (which library logs, with Firelog on).
package app.internal;

import java.util.Objects;

public class U4_2 {
  public final String a = "play-services-mlkit-text-recognition";
  public final boolean b = true;

  @Override
  public boolean equals(Object other) {
    return other instanceof U4_2 && ((U4_2) other).a.equals(a) && ((U4_2) other).b == b;
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b);
  }
}
