/*
 * Returns a new MainActivityComponent2 built from the stored AppComponent on each create call. A
 * non-HomeWebViewFragment argument fails the cast, and null fails requireNonNull.
 */
package app.di;

import android.content.ComponentCallbacks;
import app.home.webview.HomeWebViewFragment;
import app.inject.CallbacksInjector;
import java.util.Objects;

public final class SecondActivityComponentFactory implements CallbacksInjector.Factory {
  public final AppComponent appComponent;

  public SecondActivityComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final CallbacksInjector create(ComponentCallbacks baseInstance) {
    HomeWebViewFragment instance = (HomeWebViewFragment) baseInstance;
    Objects.requireNonNull(instance);
    return new MainActivityComponent2(appComponent);
  }
}
