// Stand-in for an ML Kit logging class of play-services-mlkit-text-recognition-common (an
// obfuscated gms internal class, not served; the app's code names it by this name): an event
// logger: g the library name, e the app version when known, i the time each event kind was last
// logged, events what it logged.
package app.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b5_2 {
  public final String g;
  public final Version e = new Version(null);
  public final Map<Object, Long> i = new HashMap<>();
  public final List<c5> events = new ArrayList<>();
  public final List<String> sources = new ArrayList<>();

  public b5_2(String libraryName) {
    this.g = libraryName;
  }

  public synchronized void log(c5 event, String source) {
    events.add(event);
    sources.add(source);
  }

  /** An optional value: l() tells whether it is there, h() gives it. */
  public static class Version {
    private final String value;

    public Version(String value) {
      this.value = value;
    }

    public boolean l() {
      return value != null;
    }

    public Object h() {
      return value;
    }
  }
}
