/*
 * Yields a TelteVoFragment injector: the cast and getClass reject wrong types and null, then a
 * role-0 DeferredValue over the component fills the analytics dispatcher.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.search.ui.TelteVoFragment;

public final class InjectorFactory implements k6.b_2.a_2 {
  public final AppComponent component;

  public InjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final k6.b_2 a(ComponentCallbacks instance) {
    // null check
    ((TelteVoFragment) instance).getClass();
    return new DeferredValue(0, component);
  }
}
