// Stand-in for ML Kit's MlKitContext (com.google.mlkit.common.sdkinternal.MlKitContext, not
// served; named by this obfuscated name in the app's code): c() is the one instance, a(type) the
// component of that type, made once.
package H5;

import com.google.mlkit.vision.text.internal.TextRecognizerImpl;
import java.util.HashMap;
import java.util.Map;

public class i_2 {
  private static final i_2 instance = new i_2();
  private final Map<Class<?>, Object> components = new HashMap<>();

  public static i_2 c() {
    return instance;
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> T a(Class<T> type) {
    Object component = components.get(type);
    if (component == null) {
      if (type != TextRecognizerImpl.Factory.class) {
        throw new IllegalArgumentException("No component for " + type.getName());
      }
      component = new TextRecognizerImpl.Factory();
      components.put(type, component);
    }
    return (T) component;
  }
}
