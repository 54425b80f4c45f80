/*
 * providerOf wraps an AppComponent.SwitchingProvider for the index through v6.a_2.a; buildString
 * joins five parts in order, e.g. ("w=", 3, ",h=", 4, "") gives "w=3,h=4".
 */
package app.di;

public final class ProviderUtils {
  public static v6.c_2 providerOf(AppComponent component, int index) {
    return v6.a_2.a(new AppComponent.SwitchingProvider<>(component, index));
  }

  public static StringBuilder buildString(String prefix, int value, String separator, int other,
      String suffix) {
    return new StringBuilder(prefix).append(value).append(separator).append(other).append(suffix);
  }
}
