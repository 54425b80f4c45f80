/*
 * Produces a SecondScreenComponent for an EldeZaFragment; each call yields a separate component
 * with its own twenty-one providers.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.AndroidInjector;
import app.passwordreset.EldeZaFragment;

import java.util.Objects;

public final class SecondScreenComponentFactory implements AndroidInjector.ComponentFactory {
  public final AppComponent component;

  public SecondScreenComponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(ComponentCallbacks instance) {
    // The cast fails with ClassCastException on other types, and requireNonNull rejects null.
    Objects.requireNonNull((EldeZaFragment) instance);
    return new SecondScreenComponent(component);
  }
}
