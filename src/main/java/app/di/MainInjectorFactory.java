/*
 * Yields a SearchResultFragment injector: the cast and getClass reject wrong types and null, then
 * a LatchCallback built over the component fills the fragment's dispatcher and sessionStore.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.search.ui.SearchResultFragment;

public final class MainInjectorFactory implements k6.b_2.a_2 {
  public final AppComponent component;

  public MainInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final k6.b_2 a(ComponentCallbacks instance) {
    // null check
    ((SearchResultFragment) instance).getClass();
    return new LatchCallback(component);
  }
}
