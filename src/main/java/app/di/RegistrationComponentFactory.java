/*
 * Returns a RegistrationInjector over the shared AppComponent after a type and null check on the
 * instance. The activity itself is not handed over.
 */
package app.di;

import android.content.ComponentCallbacks;

import app.injection.AndroidInjector;

import jp.telrelia.app.ui.registration.RegistrationActivity;

import java.util.Objects;

public final class RegistrationComponentFactory implements AndroidInjector.ComponentFactory {
  public final AppComponent component;

  public RegistrationComponentFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector create(ComponentCallbacks instance) {
    // Throws ClassCastException for a non-RegistrationActivity instance and NullPointerException
    // for null.
    Objects.requireNonNull((RegistrationActivity) instance);
    return new RegistrationInjector(component);
  }
}
