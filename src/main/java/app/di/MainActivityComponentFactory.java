/*
 * Makes a new MainActivityComponent on each create call. The argument must be a non-null
 * SearchFragment, or the cast or requireNonNull throws, and only the stored AppComponent reaches
 * the component.
 */
package app.di;

import android.content.ComponentCallbacks;
import app.inject.CallbacksInjector;
import app.ui.actions.SearchFragment;
import java.util.Objects;

public final class MainActivityComponentFactory implements CallbacksInjector.Factory {
  public final AppComponent appComponent;

  public MainActivityComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final CallbacksInjector create(ComponentCallbacks baseInstance) {
    SearchFragment instance = (SearchFragment) baseInstance;
    Objects.requireNonNull(instance);
    return new MainActivityComponent(appComponent);
  }
}
