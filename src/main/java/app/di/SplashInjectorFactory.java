/*
 * Yields a SplashActivity injector: the cast and getClass reject wrong types and null before an
 * ActivityInjector over the shared component is returned.
 */
package app.di;

import android.content.ComponentCallbacks;

import jp.telrelia.app.ui.splash.SplashActivity;

public final class SplashInjectorFactory implements k6.b_2.a_2 {
  public final AppComponent component;

  public SplashInjectorFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public final k6.b_2 a(ComponentCallbacks instance) {
    // null check
    ((SplashActivity) instance).getClass();
    return new ActivityInjector(component);
  }
}
