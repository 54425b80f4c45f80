/*
 * Creates a new FirstScreenComponent over the shared AppComponent for a PasswordResetFragment; the
 * instance itself is only checked, never passed on.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.AndroidInjector;
import app.passwordreset.PasswordResetFragment;

import java.util.Objects;

public final class FirstScreenComponentFactory implements AndroidInjector.ComponentFactory {
  public final AppComponent component;

  public FirstScreenComponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(ComponentCallbacks instance) {
    // Another type throws ClassCastException and null throws NullPointerException.
    Objects.requireNonNull((PasswordResetFragment) instance);
    return new FirstScreenComponent(component);
  }
}
