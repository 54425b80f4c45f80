/*
 * Returns an AppBarInsetsListener whose target is the AppComponent, which is the type its inject
 * method casts target to.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.AndroidInjector;
import app.passwordreset.FinishableFragment;

import java.util.Objects;

public final class ThirdScreenComponentFactory implements AndroidInjector.ComponentFactory {
  public final AppComponent component;

  public ThirdScreenComponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(ComponentCallbacks instance) {
    // Only checks the type and non-null; the fragment is neither stored nor forwarded.
    Objects.requireNonNull((FinishableFragment) instance);
    return new AppBarInsetsListener(component);
  }
}
