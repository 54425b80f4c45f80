/*
 * Yields a SettingsFragment injector: the cast and getClass reject wrong types and null, then a
 * ViewInjector over the same component is returned.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.ui.atokara.SettingsFragment;

public final class ViewInjectorFactory implements k6.b_2.a_2 {
  public final AppComponent component;

  public ViewInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final k6.b_2 a(ComponentCallbacks instance) {
    // null check
    ((SettingsFragment) instance).getClass();
    return new ViewInjector(component);
  }
}
